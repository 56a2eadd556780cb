/*
 * Shows one truck's driver details, vehicle details and certificate images, and deletes the truck
 * after the user confirms. start puts the truck id in the "id" extra. onCreate reads it back and
 * asks TruckDetailPresenter for the detail, and onTruckDetail fills the text views and the
 * two-column certificate grid. A successful delete posts a LoginEvent and closes the screen.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.ImageActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterMotorcadeCert;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.MotorcadeCert;
import com.cyrivel.muniu.logistics.bean.response.RespTruckDetail;
import com.cyrivel.muniu.logistics.contract.TruckDetailView;
import com.cyrivel.muniu.logistics.contract.UpdateView;
import com.cyrivel.muniu.logistics.event.LoginEvent;
import com.cyrivel.muniu.logistics.presenter.TruckDetailPresenter;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;

import org.greenrobot.eventbus.EventBus;

public class TruckDetailActivity extends BasePresenterActivity<UpdateView> implements TruckDetailView {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtRightMenu)
    TextView txtRightMenu;

    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtGender)
    TextView txtGender;
    @BindView(R.id.txtIDCard)
    TextView txtIDCard;
    @BindView(R.id.txtDriveLicense)
    TextView txtDriveLicense;
    @BindView(R.id.txtPhone)
    TextView txtPhone;

    @BindView(R.id.txtPlateNumber)
    TextView txtPlateNumber;
    @BindView(R.id.txtTruckType)
    TextView txtTruckType;

    @BindView(R.id.recyclerViewTruck)
    RecyclerView recyclerViewTruck;

    private AdapterMotorcadeCert certAdapter;

    private long truckId;

    /**
     * onCreate reads the id back from the same "id" key used here.
     */
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, TruckDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected UpdateView createPresenter() {
        return new TruckDetailPresenter(application, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_detail);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent, and that 0 is passed to the presenter as is.
        truckId = getIntent().getLongExtra("id", 0);

        txtTitle.setText(R.string.truck_detail);
        // The title bar's right-hand menu serves as the delete button, which is bound to
        // deleteTruck.
        txtRightMenu.setText(R.string.delete);

        recyclerViewTruck.setLayoutManager(new GridLayoutManager(this, 2));
        certAdapter = new AdapterMotorcadeCert(this);
        recyclerViewTruck.setAdapter(certAdapter);
        recyclerViewTruck.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which onTruckDetail sets. The tap
                // opens ImageActivity with that certificate's name and image URL.
                MotorcadeCert cert = certAdapter.getItem(position);
                ImageActivity.start(TruckDetailActivity.this, cert.getName(), cert.getImageUrl());
            }
        });

        // Requested after the views and adapter exist, because onTruckDetail writes into them.
        presenter.getTruckDetail(truckId);
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.txtRightMenu)
    public void deleteTruck() {
        // Any prompt still attached under the same tag is removed first, so repeated taps do not
        // stack dialogs.
        PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("deleteDialog");
        if (oldDialog != null)
            fragmentManager.beginTransaction().remove(oldDialog).commit();
        PromptDialog dialog = PromptDialog.newInstance(
                getString(R.string.warm_prompt),
                getString(R.string.whether_delete_this_truck));
        dialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment fragment) {
                // The delete request goes out only on confirmation. The negative button does
                // nothing.
                presenter.deleteTruck(truckId);
            }

            @Override
            public void onNegative(DialogFragment fragment) {

            }
        });
        dialog.show(fragmentManager, "deleteDialog");
    }

    @Override
    public void onTruckDetail(RespTruckDetail data) {
        // The first five views come from the driver part of the response and the next two from the
        // truck part. The gender text is resolved through this context.
        txtName.setText(data.getDriver().getName());
        txtGender.setText(data.getDriver().getGenderStr(this));
        txtIDCard.setText(data.getDriver().getIDCardNo());
        txtDriveLicense.setText(data.getDriver().getDriveLicence());
        txtPhone.setText(data.getDriver().getPhone());
        txtPlateNumber.setText(data.getTruck().getFrontPlateNumber());
        txtTruckType.setText(data.getTruck().getTruckInfo());
        // setNewData replaces any certificates shown before.
        certAdapter.setNewData(data.getMotorcadeCertList());
    }

    @Override
    public void onTruckDeleted(String msg) {
        showToastOrRes(msg, R.string.truck_deleted);
        // LoginEvent subscribers are notified before the screen closes.
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }

}
