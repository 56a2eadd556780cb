package com.cyrivel.muniu.logistics.api;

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
import com.cyrivel.muniu.logistics.bean.response.RespSpecialLine;
import com.cyrivel.muniu.logistics.bean.response.RespTruckDetail;
import com.cyrivel.muniu.logistics.bean.response.RespUser;
import com.cyrivel.muniu.logistics.bean.response.RespVersionInfo;

import io.reactivex.Observable;

import j.z.a;
import j.z.m;

import java.util.List;

/**
 * Every endpoint takes one BaseRequest and emits a BaseResponse wrapping its result type. Object
 * marks calls whose payload is not mapped to a model. Paths are relative and resolve against the
 * base URL in RetrofitClient.getLogisticsService.
 */
public interface LogisticsService {

    @m("Util/Version/upgrade")
    Observable<BaseResponse<RespVersionInfo>> queryVersionInfo(@a BaseRequest request);

    @m("Initial/Config/getprivateconfig")
    Observable<BaseResponse<PersonalConfig>> getPersonalConfig(@a BaseRequest request);

    /**
     * Each area entry is itself a list of strings inside BaseListResponse.
     */
    @m("Initial/Area/getall")
    Observable<BaseResponse<BaseListResponse<List<String>>>> getAreaData(@a BaseRequest request);

    @m("Initial/Config/getconfig")
    Observable<BaseResponse<Config>> getAppConfig(@a BaseRequest request);


    /*
     * user module
     */

    @m("User/User/login")
    Observable<BaseResponse<RespUser>> login(@a BaseRequest request);

    @m("User/User/logout")
    Observable<BaseResponse<Object>> logout(@a BaseRequest request);

    @m("User/Verification/sendcode")
    Observable<BaseResponse<Object>> sendCode(@a BaseRequest request);

    /**
     * resetPassword posts to modifypassword, while modifyPassword posts to
     * modifypasswordbypassword. Keep the two apart when editing either one.
     */
    @m("User/User/modifypassword")
    Observable<BaseResponse<Object>> resetPassword(@a BaseRequest request);

    /**
     * The path is checkmodifypasswordcode. It is separate from sendCode.
     */
    @m("User/User/checkmodifypasswordcode")
    Observable<BaseResponse<Object>> preCheckCode(@a BaseRequest request);

    @m("User/User/modifypasswordbypassword")
    Observable<BaseResponse<Object>> modifyPassword(@a BaseRequest request);

    /**
     * Returns RespUser, the same type as login.
     */
    @m("User/User/twostepverification")
    Observable<BaseResponse<RespUser>> verifyLogin(@a BaseRequest request);

    @m("User/User/getinfo")
    Observable<BaseResponse<RespUser>> getUserInfo(@a BaseRequest request);

    /**
     * The path is User/User/modifydevicedata. Go by the path, not the method name.
     */
    @m("User/User/modifydevicedata")
    Observable<BaseResponse<Object>> setBaiduPushId(@a BaseRequest request);

    @m("User/Message/getlist")
    Observable<BaseResponse<BaseListResponse<Message>>> getMessageList(@a BaseRequest request);

    /**
     * Posts to the user module's general modifydata path.
     */
    @m("User/User/modifydata")
    Observable<BaseResponse<Object>> updatePortrait(@a BaseRequest request);


    /*
     * logistics module
     */
    @m("Logistics/MainLine/getall")
    Observable<BaseResponse<RespSpecialLine>> getSpecialLineList(@a BaseRequest request);

    @m("Logistics/OftenAddress/getall")
    Observable<BaseResponse<RespHandleProductSite>> getHandleProductSiteList(@a BaseRequest request);

    @m("Logistics/Logistics/getinfo")
    Observable<BaseResponse<RespCompany>> getCompanyInfo(@a BaseRequest request);

    @m("Logistics/LogisticsUser/getallgroupbylogistics")
    Observable<BaseResponse<RespCompanyMemberList>> getCompanyMemberList(@a BaseRequest request);

    @m("Logistics/Notice/getlist")
    Observable<BaseResponse<BaseListResponse<SystemMessage>>> getSystemMessage(@a BaseRequest request);


    /*
     * driver module
     */
    @m("Driver/Driver/getdrivertruckandbankcard")
    Observable<BaseResponse<RespDriver>> getDriverInfo(@a BaseRequest request);

    @m("Driver/Truck/getgascardlist")
    Observable<BaseResponse<RespGasCardList>> getGasCardListByTruckId(@a BaseRequest request);


    /*
     * order module
     */
    @m("Order/Order/getlist")
    Observable<BaseResponse<BaseListResponse<Order>>> getOrderList(@a BaseRequest request);

    @m("Order/Order/getinfo")
    Observable<BaseResponse<RespOrder>> getOrderDetail(@a BaseRequest request);

    /**
     * The status paths are confirmtruckstart, confirmgoodsarrive, confirmgoodssend and
     * confirmfinish. The method names use different wording: depart, arrived, delivered, finish.
     */
    @m("Order/OrderStatus/confirmtruckstart")
    Observable<BaseResponse<Object>> confirmTruckDepart(@a BaseRequest request);

    @m("Order/OrderStatus/confirmgoodsarrive")
    Observable<BaseResponse<Object>> confirmProductArrived(@a BaseRequest request);

    @m("Order/OrderStatus/confirmgoodssend")
    Observable<BaseResponse<Object>> confirmProductDelivered(@a BaseRequest request);

    @m("Order/OrderStatus/confirmfinish")
    Observable<BaseResponse<Object>> finishOrder(@a BaseRequest request);

    /**
     * completeOrder posts to Order/Order/modifydata, not to confirmfinish, which finishOrder uses.
     * It returns RespOrder, like createOrder.
     */
    @m("Order/Order/modifydata")
    Observable<BaseResponse<RespOrder>> completeOrder(@a BaseRequest request);

    @m("Order/Order/createdata")
    Observable<BaseResponse<RespOrder>> createOrder(@a BaseRequest request);

    @m("Order/OrderStatus/cancel")
    Observable<BaseResponse<Object>> cancelOrder(@a BaseRequest request);

    @m("Order/OrderPay/feecalculate")
    Observable<BaseResponse<RespOrderDetailMoney>> queryOrderDetailMoney(@a BaseRequest request);

    /**
     * setFirstMoneyAmount and getFirstMoneyInfo share RespFirstMoney.
     */
    @m("Order/OrderPay/setpayfirstamount")
    Observable<BaseResponse<RespFirstMoney>> setFirstMoneyAmount(@a BaseRequest request);

    @m("Order/OrderPay/getpayfinishinfo")
    Observable<BaseResponse<RespEndMoney>> getEndMoneyInfo(@a BaseRequest request);

    @m("Order/OrderPay/getpayfirstinfo")
    Observable<BaseResponse<RespFirstMoney>> getFirstMoneyInfo(@a BaseRequest request);


    /*
     * gascard module
     */
    @m("GasCard/GasCard/loss")
    Observable<BaseResponse<Object>> reportLossOfGasCard(@a BaseRequest request);

    @m("GasCard/GasCard/getcardbalance")
    Observable<BaseResponse<RespGasCardBalance>> getGasCardBalance(@a BaseRequest request);

    @m("GasCard/GasCard/getrechargehistorylist")
    Observable<BaseResponse<BaseListResponse<GasCardRechargeRecord>>> getGasCardRechargeRecord(@a BaseRequest request);


    /*
     * motorcade module
     */
    @m("Fleet/Fleet/getinfo")
    Observable<BaseResponse<Motorcade>> getMotorcadeInfo(@a BaseRequest request);

    @m("Fleet/FleetBankCard/getlist")
    Observable<BaseResponse<RespMotorcadeBankCard>> getMotorcadeBankCardList(@a BaseRequest request);

    @m("Fleet/FleetBankCard/bind")
    Observable<BaseResponse<RespBindBankCard>> bindMotorcadeBankCard(@a BaseRequest request);

    @m("Fleet/FleetBankCard/unbind")
    Observable<BaseResponse<Object>> unbindMotorcadeBankCard(@a BaseRequest request);

    @m("Fleet/FleetBankCard/setdefault")
    Observable<BaseResponse<Object>> setDefaultMotorcadeBankCard(@a BaseRequest request);

    @m("Fleet/FleetGasCard/getavailablelist")
    Observable<BaseResponse<RespMotorcadeGasCardList>> getAvailableMotorcadeGasCardList(@a BaseRequest request);

    @m("Fleet/FleetGasCard/recycle")
    Observable<BaseResponse<Object>> recycleGasCard(@a BaseRequest request);

    @m("Fleet/FleetGasCard/getlist")
    Observable<BaseResponse<BaseListResponse<GasCard>>> getMotorcadeGasCardList(@a BaseRequest request);

    @m("Fleet/FleetGasCard/gethistorylist")
    Observable<BaseResponse<BaseListResponse<GasCardUseRecord>>> getGasCardUseRecord(@a BaseRequest request);

    @m("Fleet/FleetTruck/getlist")
    Observable<BaseResponse<BaseListResponse<MotorcadeTruck>>> getMotorcadeTruckList(@a BaseRequest request);

    @m("Fleet/FleetTruck/getinfo")
    Observable<BaseResponse<RespTruckDetail>> getTruckDetail(@a BaseRequest request);

    /**
     * Returns the created MotorcadeTruck.
     */
    @m("Fleet/FleetTruck/createdata")
    Observable<BaseResponse<MotorcadeTruck>> addMotorcadeTruck(@a BaseRequest request);

    /**
     * The removal path is removebyftsid.
     */
    @m("Fleet/FleetTruck/removebyftsid")
    Observable<BaseResponse<Object>> deleteMotorcadeTruck(@a BaseRequest request);


    /*
     * account module
     */
    @m("Muniubao/Muniubao/getinfo")
    Observable<BaseResponse<RespAccount>> getAccountInfo(@a BaseRequest request);

    @m("Muniubao/Muniubao/getbilllist")
    Observable<BaseResponse<BaseListResponse<Bill>>> getBillList(@a BaseRequest request);

    /**
     * This call lives under the Pay/Pay56 module, not Muniubao.
     */
    @m("Pay/Pay56/payforcash")
    Observable<BaseResponse<Object>> payByWallet(@a BaseRequest request);
}
