/*
 * Declares the app's HTTP API as a single Retrofit service. ServerFactory.getMuniuServer builds it
 * with MuniuHttpClient's OkHttp client, the app's Gson converter and the RxJava2 call adapter, and
 * each method maps to one POST path relative to that base URL. Every call sends a single
 * BaseRequest serialized to JSON as the body and returns an Observable of BaseResponse wrapping
 * the typed payload, with BaseListResponse wrapped around list results. Callers such as UserConfig
 * subscribe on Schedulers.io(), then check isSuccess or isLoginTimeOut before reading getData().
 * Paths are grouped by server module prefix: User, Initial, Driver, Logistics, Fleet, Muniubao,
 * Pay, Order, GasCard and Util.
 */
package com.cyrivel.muniu.logistics.model;

import com.cyrivel.muniu.logistics.bean.Bill;
import com.cyrivel.muniu.logistics.bean.Config;
import com.cyrivel.muniu.logistics.bean.GasCard;
import com.cyrivel.muniu.logistics.bean.GasCardRechargeRecord;
import com.cyrivel.muniu.logistics.bean.GasCardUseRecord;
import com.cyrivel.muniu.logistics.bean.Message;
import com.cyrivel.muniu.logistics.bean.Motorcade;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.bean.PersonalConfig;
import com.cyrivel.muniu.logistics.bean.SystemMessage;
import com.cyrivel.muniu.logistics.bean.request.BaseRequest;
import com.cyrivel.muniu.logistics.bean.response.BaseListResponse;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.bean.response.RespAccount;
import com.cyrivel.muniu.logistics.bean.response.RespBankInfo;
import com.cyrivel.muniu.logistics.bean.response.RespBindBankCard;
import com.cyrivel.muniu.logistics.bean.response.RespCompany;
import com.cyrivel.muniu.logistics.bean.response.RespCompanyMemberList;
import com.cyrivel.muniu.logistics.bean.response.RespDriver;
import com.cyrivel.muniu.logistics.bean.response.RespEndMoney;
import com.cyrivel.muniu.logistics.bean.response.RespFirstMoney;
import com.cyrivel.muniu.logistics.bean.response.RespGasCardBalance;
import com.cyrivel.muniu.logistics.bean.response.RespGasCardList;
import com.cyrivel.muniu.logistics.bean.response.RespHandleProductSite;
import com.cyrivel.muniu.logistics.bean.response.RespMotorcadeBankCard;
import com.cyrivel.muniu.logistics.bean.response.RespMotorcadeGasCardList;
import com.cyrivel.muniu.logistics.bean.response.RespOrder;
import com.cyrivel.muniu.logistics.bean.response.RespOrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.response.RespOriginalNo;
import com.cyrivel.muniu.logistics.bean.response.RespSpecialLine;
import com.cyrivel.muniu.logistics.bean.response.RespTruckDetail;
import com.cyrivel.muniu.logistics.bean.response.RespUser;
import com.cyrivel.muniu.logistics.bean.response.RespVersionInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * No method declares headers, query parameters or path variables, so everything a call needs
 * travels inside the JSON body. UserConfig builds that body with generateEmptyRequest for calls
 * without a payload and with generateRequest(payload) otherwise. Each Observable is cold: nothing
 * is sent until subscription, and every new subscription repeats the POST. This matters for
 * state-changing calls such as createOrder, payByWallet, cancelOrder or bindMotorcadeBankCard.
 * Calls typed BaseResponse<Object> return no typed data, so callers can only act on the response's
 * status.
 */
public interface MuniuServer {

    //用户
    //用户:获取短信验证码
    @POST("User/Verification/sendcode")
    Observable<BaseResponse<Object>> sendCode(@Body BaseRequest request);
    //用户:修改密码前检测验证码是否正确
    @POST("User/User/checkmodifypasswordcode")
    Observable<BaseResponse<Object>> preCheckCode(@Body BaseRequest request);
    //用户:修改密码(登录密码)
    @POST("User/User/modifypassword")
    Observable<BaseResponse<Object>> resetPassword(@Body BaseRequest request);
    //用户:登录
    @POST("User/User/login")
    Observable<BaseResponse<RespUser>> login(@Body BaseRequest request);
    //用户:获取信息
    @POST("User/User/getinfo")
    Observable<BaseResponse<RespUser>> getUserInfo(@Body BaseRequest request);
    //用户:修改密码(输入旧密码)
    @POST("User/User/modifypasswordbypassword")
    Observable<BaseResponse<Object>> modifyPassword(@Body BaseRequest request);
    //用户:退出登录
    @POST("User/User/logout")
    Observable<BaseResponse<Object>> logout(@Body BaseRequest request);
    //用户:百度推送ID上传
    @POST("User/User/modifydevicedata")
    Observable<BaseResponse<Object>> setBaiduPushId(@Body BaseRequest request);
    //用户:修改头像
    @POST("User/User/modifydata")
    Observable<BaseResponse<Object>> updatePortrait(@Body BaseRequest request);

    //初始化配置
    //初始化配置:获取地区
    @POST("Initial/Area/getall")
    Observable<BaseResponse<BaseListResponse<List<String>>>> getAreaData(@Body BaseRequest request);
    //初始化配置:查询银行卡信息
    @POST("Initial/Bank/getbankidentity")
    Observable<BaseResponse<RespBankInfo>> queryBankCardInfo(@Body BaseRequest request);
    //初始化配置:获取APP配置信息
    @POST("Initial/Config/getconfig")
    Observable<BaseResponse<Config>> getAppConfig(@Body BaseRequest request);
    //初始化配置:获取个人配置信息
    @POST("Initial/Config/getprivateconfig")
    Observable<BaseResponse<PersonalConfig>> getPersonalConfig(@Body BaseRequest request);

    //司机
    //司机:获取车辆及银行卡
    @POST("Driver/Driver/getdrivertruckandbankcard")
    Observable<BaseResponse<RespDriver>> getDriverInfo(@Body BaseRequest request);
    //司机:获取绑定到车辆的加油卡
    @POST("Driver/Truck/getgascardlist")
    Observable<BaseResponse<RespGasCardList>> getGasCardListByTruckId(@Body BaseRequest request);

    //物流
    //物流:获取物流成员
    @POST("Logistics/LogisticsUser/getallgroupbylogistics")
    Observable<BaseResponse<RespCompanyMemberList>> getCompanyMemberList(@Body BaseRequest request);
    //物流:获取专线
    @POST("Logistics/MainLine/getall")
    Observable<BaseResponse<RespSpecialLine>> getSpecialLineList(@Body BaseRequest request);
    //物流:获取常用的货物地点
    @POST("Logistics/OftenAddress/getall")
    Observable<BaseResponse<RespHandleProductSite>> getHandleProductSiteList(@Body BaseRequest request);
    //物流:获取物流公司相关信息
    @POST("Logistics/Logistics/getinfo")
    Observable<BaseResponse<RespCompany>> getCompanyInfo(@Body BaseRequest request);
    //物流:系统消息
    @POST("Logistics/Notice/getlist")
    Observable<BaseResponse<BaseListResponse<SystemMessage>>> getSystemMessage(@Body BaseRequest request);

    //车队
    //车队:获取车队可用的加油卡
    @POST("Fleet/FleetGasCard/getavailablelist")
    Observable<BaseResponse<RespMotorcadeGasCardList>> getAvailableMotorcadeGasCardList(@Body BaseRequest request);
    //车队:添加车辆
    @POST("Fleet/FleetTruck/createdata")
    Observable<BaseResponse<MotorcadeTruck>> addMotorcadeTruck(@Body BaseRequest request);
    //车队:删除车辆
    @POST("Fleet/FleetTruck/removebyftsid")
    Observable<BaseResponse<Object>> deleteMotorcadeTruck(@Body BaseRequest request);
    //车队:车队加油卡列表
    @POST("Fleet/FleetGasCard/getlist")
    Observable<BaseResponse<BaseListResponse<GasCard>>> getMotorcadeGasCardList(@Body BaseRequest request);
    //车队:回收
    @POST("Fleet/FleetGasCard/recycle")
    Observable<BaseResponse<Object>> recycleGasCard(@Body BaseRequest request);
    //车队:车队加油卡使用历史
    @POST("Fleet/FleetGasCard/gethistorylist")
    Observable<BaseResponse<BaseListResponse<GasCardUseRecord>>> getGasCardUseRecord(@Body BaseRequest request);
    //车队:车队车辆
    @POST("Fleet/FleetTruck/getlist")
    Observable<BaseResponse<BaseListResponse<MotorcadeTruck>>> getMotorcadeTruckList(@Body BaseRequest request);
    //车队:车队车辆详情
    @POST("Fleet/FleetTruck/getinfo")
    Observable<BaseResponse<RespTruckDetail>> getTruckDetail(@Body BaseRequest request);
    //车队:获取车队关联的银行卡
    @POST("Fleet/FleetBankCard/getlist")
    Observable<BaseResponse<RespMotorcadeBankCard>> getMotorcadeBankCardList(@Body BaseRequest request);
    //车队:获取车队信息
    @POST("Fleet/Fleet/getinfo")
    Observable<BaseResponse<Motorcade>> getMotorcadeInfo(@Body BaseRequest request);
    //车队:解除银行卡关联
    @POST("Fleet/FleetBankCard/unbind")
    Observable<BaseResponse<Object>> unbindMotorcadeBankCard(@Body BaseRequest request);
    //车队:关联银行卡
    @POST("Fleet/FleetBankCard/bind")
    Observable<BaseResponse<RespBindBankCard>> bindMotorcadeBankCard(@Body BaseRequest request);
    //车队:设置默认银行卡
    @POST("Fleet/FleetBankCard/setdefault")
    Observable<BaseResponse<Object>> setDefaultMotorcadeBankCard(@Body BaseRequest request);

    //账单
    //账单:获取账单列表
    @POST("Muniubao/Muniubao/getbilllist")
    Observable<BaseResponse<BaseListResponse<Bill>>> getBillList(@Body BaseRequest request);
    //账单:钱包支付
    @POST("Pay/Pay56/payforcash")
    Observable<BaseResponse<Object>> payByWallet(@Body BaseRequest request);

    //牧牛宝
    //牧牛宝:信息
    @POST("Muniubao/Muniubao/getinfo")
    Observable<BaseResponse<RespAccount>> getAccountInfo(@Body BaseRequest request);

    //订单
    //订单:下单
    @POST("Order/Order/createdata")
    Observable<BaseResponse<RespOrder>> createOrder(@Body BaseRequest request);
    //订单:获取订单列表
    @POST("Order/Order/getlist")
    Observable<BaseResponse<BaseListResponse<Order>>> getOrderList(@Body BaseRequest request);
    //订单:获取订单详情
    @POST("Order/Order/getinfo")
    Observable<BaseResponse<RespOrder>> getOrderDetail(@Body BaseRequest request);
    //订单:取消订单
    @POST("Order/OrderStatus/cancel")
    Observable<BaseResponse<Object>> cancelOrder(@Body BaseRequest request);
    //订单:确认发车
    @POST("Order/OrderStatus/confirmtruckstart")
    Observable<BaseResponse<Object>> confirmTruckDepart(@Body BaseRequest request);
    //订单:确认收货
    @POST("Order/OrderStatus/confirmgoodsarrive")
    Observable<BaseResponse<Object>> confirmProductArrived(@Body BaseRequest request);
    //订单:确认货物发货
    @POST("Order/OrderStatus/confirmgoodssend")
    Observable<BaseResponse<Object>> confirmProductDelivered(@Body BaseRequest request);
    //订单:确认完结
    @POST("Order/OrderStatus/confirmfinish")
    Observable<BaseResponse<Object>> finishOrder(@Body BaseRequest request);
    //订单:补全订单
    @POST("Order/Order/modifydata")
    Observable<BaseResponse<RespOrder>> completeOrder(@Body BaseRequest request);
    //订单:获取运单号
    @POST("Order/Order/getdocumentno")
    Observable<BaseResponse<RespOriginalNo>> getOriginalNo(@Body BaseRequest request);
    //订单:获取费用信息
    @POST("Order/OrderPay/getpayfinishinfo")
    Observable<BaseResponse<RespEndMoney>> getEndMoneyInfo(@Body BaseRequest request);
    //订单:计算费用信息
    @POST("Order/OrderPay/feecalculate")
    Observable<BaseResponse<RespOrderDetailMoney>> queryOrderDetailMoney(@Body BaseRequest request);

    //首付款
    @POST("Order/OrderPay/getpayfirstinfo")
    Observable<BaseResponse<RespFirstMoney>> getFirstMoneyInfo(@Body BaseRequest request);
    /**
     * Posts the chosen first-payment amount for an order. The response has the same RespFirstMoney
     * type that getFirstMoneyInfo returns, so a caller can use this result in place of a fresh
     * getFirstMoneyInfo query. As with the other Order/OrderPay calls, the order and the amount to
     * apply come only from fields inside the BaseRequest body.
     */
    @POST("Order/OrderPay/setpayfirstamount")
    Observable<BaseResponse<RespFirstMoney>> setFirstMoneyAmount(@Body BaseRequest request);

    //加油卡
    @POST("GasCard/GasCard/getcardbalance")
    Observable<BaseResponse<RespGasCardBalance>> getGasCardBalance(@Body BaseRequest request);
    /**
     * Recharge history comes back in BaseListResponse. Bill, order, message, system message and
     * fleet gas-card history lists use the same envelope, so list handling can be shared across
     * these screens. Because the method takes only the request body, the card to look up and any
     * list options must be set inside that BaseRequest.
     */
    @POST("GasCard/GasCard/getrechargehistorylist")
    Observable<BaseResponse<BaseListResponse<GasCardRechargeRecord>>> getGasCardRechargeRecord(@Body BaseRequest request);
    /**
     * Reporting a gas card lost returns BaseResponse<Object>, so the caller learns only whether
     * the server accepted the report, not the card's new state. A screen that shows the card's
     * status has to query it again, for instance through getGasCardBalance or the fleet gas-card
     * list, before it can display the change.
     */
    @POST("GasCard/GasCard/loss")
    Observable<BaseResponse<Object>> reportLossOfGasCard(@Body BaseRequest request);

    //消息
    @POST("User/Message/getlist")
    Observable<BaseResponse<BaseListResponse<Message>>> getMessageList(@Body BaseRequest request);

    //升级更新
    @POST("Util/Version/upgrade")
    Observable<BaseResponse<RespVersionInfo>> queryVersionInfo(@Body BaseRequest request);
}
