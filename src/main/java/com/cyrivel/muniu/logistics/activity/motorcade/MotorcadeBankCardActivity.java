/*
 * Lists the account's bank cards. From this list the user can set a default card, unbind a card or
 * add one, or, when the screen is opened for choosing, return a card to the caller. Every onResume
 * posts a reload through the presenter, and each answer arrives in a callback that stops the
 * spinner and refreshes the adapter. The loaded list and the list left after an unbind are also
 * written to accountManager. The adapter reports row actions back here through OnBankCardListener.
 */
package com.cyrivel.muniu.logistics.activity.motorcade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.adapter.AdapterMotorcadeBankCard;
import com.cyrivel.muniu.logistics.base2.BasePresenterActivity;
import com.cyrivel.muniu.logistics.bean.BankCard;
import com.cyrivel.muniu.logistics.contract.ActionView;
import com.cyrivel.muniu.logistics.contract.BankCardView;
import com.cyrivel.muniu.logistics.dialog.PromptDialog;
import com.cyrivel.muniu.logistics.presenter.BankCardPresenter;
import com.cyrivel.muniu.logistics.event.IdEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MotorcadeBankCardActivity extends BasePresenterActivity<ActionView> implements BankCardView,
        AdapterMotorcadeBankCard.OnBankCardListener {
    private AdapterMotorcadeBankCard adapter;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.imgRightMenu)
    ImageView imgAdd;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected ActionView createPresenter() {
        return new BankCardPresenter(application, this);
    }

    @Override
    public void onBankCardsLoaded(List<BankCard> bankCards) {
        // Keeps accountManager's list the same as the one shown.
        accountManager.setBankCards(bankCards);
        swipeRefreshLayout.setRefreshing(false);
        adapter.setNewData(bankCards);
    }

    @Override
    public void onDefaultBankCardSet(String msg) {
        // After a new default the adapter gets null and a new load starts with the spinner shown.
        adapter.setNewData(null);
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getBankCardList();
            }
        });
    }

    @Override
    public void onBankCardsLoadFailed() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onBankCardUnbound(int index, String msg) {
        showToastOrRes(msg, R.string.bank_card_unbound);
        // The id is read and posted as an IdEvent before removeItem, because after the removal
        // index no longer points at that card; accountManager then gets the shortened list.
        EventBus.getDefault().post(new IdEvent(adapter.getData().get(index).getId()));
        adapter.removeItem(index);
        accountManager.setBankCards(adapter.getData());
    }

    @OnClick(R.id.imgBack)
    public void finishActivity() {
        finish();
    }

    @OnClick(R.id.imgRightMenu)
    public void addBankCard() {
        startActivity(new Intent(this, AddMotorcadeBankCardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_motorcade_bank_card);
        ButterKnife.bind(this);

        txtTitle.setText(R.string.bank_card);
        imgAdd.setImageResource(R.drawable.icon_plus2);

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.theme_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getBankCardList();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // isForChoose sets the adapter's mode. createChooseIntent sets it to true, and any other
        // start leaves it false.
        adapter = new AdapterMotorcadeBankCard(this, getIntent().getBooleanExtra("isForChoose", false));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty, null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is loaded on every resume, not only on create, so it is fresh after returning
        // from the add screen or any other screen.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.getBankCardList();
            }
        });
    }

    @Override
    public void onSetDefault(BankCard bankCard) {
        // Tapping a card that is already the default sends no request.
        if (!bankCard.isDefault()) {
            presenter.setDefaultBankCard(bankCard.getId());
        }
    }

    @Override
    public void onUnbind(final int index) {
        // A prompt still registered under this tag is removed first, so repeated taps do not stack
        // prompts.
        PromptDialog oldDialog = (PromptDialog) fragmentManager.findFragmentByTag("unbindDialog");
        if (oldDialog != null) {
            fragmentManager.beginTransaction().remove(oldDialog).commit();
        }
        PromptDialog dialog = PromptDialog.newInstance(getString(R.string.warm_prompt), getString(R.string.are_you_sure_want_to_unbind_this_bank_card));
        dialog.setListener(new PromptDialog.PromptListener() {
            @Override
            public void onPositive(DialogFragment fragment) {
                // index is the row position when the prompt opened; it is passed along so
                // onBankCardUnbound can remove that row.
                presenter.unbindBankCard(adapter.getItem(index).getId(), index);
            }

            @Override
            public void onNegative(DialogFragment fragment) {
            }
        });
        dialog.show(fragmentManager, "unbindDialog");
    }

    @Override
    public void onCardClick(BankCard bankCard) {
        Intent intent = new Intent();
        intent.putExtra("bank_card", bankCard);
        // Hands the chosen card back under the key "bank_card" with result code 87, then closes.
        setResult(87, intent);
        finish();
    }

    /**
     * Intent for picking a card; the caller starts it for a result and reads "bank_card" from the
     * returned data.
     */
    public static Intent createChooseIntent(Context context) {
        Intent intent = new Intent(context, MotorcadeBankCardActivity.class);
        intent.putExtra("isForChoose", true);
        return intent;
    }
}
