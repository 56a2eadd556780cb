/*
 * Paged, pull-to-refresh list of either ordinary or system messages, chosen by the msg_type
 * argument. Both adapters are built, but only the one for the chosen type is attached to the list.
 * Page 1 is requested when the fragment is created and on each swipe. Later pages are requested
 * when the adapter asks to load more, based on pageIndex and hasMore. The presenter's callbacks
 * replace the list, append the next page, or report a failure, and they update those two fields.
 */
package com.cyrivel.muniu.logistics.fragment.main;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.activity.main.MessageDetailActivity;
import com.cyrivel.muniu.logistics.adapter.AdapterMessage;
import com.cyrivel.muniu.logistics.adapter.AdapterSystemMessage;
import com.cyrivel.muniu.logistics.bean.Message;
import com.cyrivel.muniu.logistics.bean.SystemMessage;
import com.cyrivel.muniu.logistics.contract.MessageListView;
import com.cyrivel.muniu.logistics.contract.StatusView;
import com.cyrivel.muniu.logistics.presenter.MessageListPresenter;
import com.cyrivel.muniu.logistics.recyclerView.DividerDecoration;
import com.cyrivel.muniu.logistics.base.BaseMvpFragment;

import java.util.Date;
import java.util.List;

public class MessageFragment extends BaseMvpFragment<StatusView> implements MessageListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set from the arguments in onActivityCreated; 2 selects system messages and any other value
     * selects ordinary ones.
     */
    private int msgType;
    /**
     * Number of the last page shown; it is 0 until the first page arrives, and both load-more
     * paths read it together with hasMore.
     */
    private int pageIndex = 0;
    /**
     * Starts as true so the first load-more request is allowed; each successful load replaces it.
     */
    private boolean hasMore = true;

    private AdapterSystemMessage systemMessageAdapter;
    private AdapterMessage messageAdapter;

    /**
     * The type is passed through arguments so it survives when the system recreates the fragment.
     */
    public static MessageFragment newInstance(int messageType) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putInt("msg_type", messageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onMessagesLoadFailed(int page) {
        // Page 1 only stops the refresh spinner; any other page goes to the adapter.
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            messageAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected StatusView createPresenter() {
        return new MessageListPresenter(app, this);
    }

    @Override
    public void onMessagesLoaded(List<Message> messages, int pageIndex, boolean hasMore, Date newMsgTime) {
        this.hasMore = hasMore;
        messageAdapter.setDate(newMsgTime);
        if (pageIndex == 1) {
            swipeRefreshLayout.setRefreshing(false);
            this.pageIndex = 1;
            messageAdapter.setMessages(messages);
        } else if (pageIndex == this.pageIndex + 1) {
            this.pageIndex += 1;
            messageAdapter.appendMessages(messages);
        }
        // The load-more state is updated even for a dropped page, so the adapter's loading
        // indicator always ends.
        if (hasMore) {
            messageAdapter.loadMoreComplete();
        } else {
            messageAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onSystemMessagesLoadFailed(int page) {
        if (page == 1) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            systemMessageAdapter.loadMoreFail();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 1: ordinary messages, 2: system messages
        msgType = getArguments().getInt("msg_type", 1);
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_color);
        // Posted so the spinner is turned on and page 1 is requested after the current setup pass.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                if (msgType == 2) {
                    presenter.getSystemMessageList(1);
                } else {
                    presenter.getMessageList(1);
                }
            }
        });

        // A swipe always asks for page 1, which resets pageIndex when that page arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (msgType == 2) {
                    presenter.getSystemMessageList(1);
                } else {
                    presenter.getMessageList(1);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.addItemDecoration(new DividerDecoration(getActivity(), R.drawable.divider_w0_h1_divider_color));

        messageAdapter = new AdapterMessage();
        messageAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null));
        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Deferred with post so the request starts outside the adapter's own load-more
                // callback. With pageIndex at 1 this asks for page 2; if hasMore is false the
                // adapter is told the end is reached.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasMore) {
                            presenter.getMessageList(pageIndex + 1);
                        } else {
                            messageAdapter.loadMoreEnd();
                        }
                    }
                });
            }
        }, recyclerView);

        // Works like messageAdapter and shares pageIndex and hasMore with it; only one adapter is
        // ever attached, so the shared counters never mix the two message types.
        systemMessageAdapter = new AdapterSystemMessage();
        systemMessageAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty, null));
        systemMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasMore) {
                            presenter.getSystemMessageList(pageIndex + 1);
                        } else {
                            systemMessageAdapter.loadMoreEnd();
                        }
                    }
                });
            }
        }, recyclerView);

        if (msgType == 2) {
            recyclerView.setAdapter(systemMessageAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Header rows are skipped; any other row opens the detail screen with that
                    // row's t.
                    if (!systemMessageAdapter.getItem(position).isHeader) {
                        MessageDetailActivity.startWithSystemMessage(MessageFragment.this.getActivity(), systemMessageAdapter.getItem(position).t);
                    }
                }
            });
        } else {
            recyclerView.setAdapter(messageAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!messageAdapter.getItem(position).isHeader) {
                        MessageDetailActivity.startWithMessage(MessageFragment.this.getActivity(), messageAdapter.getItem(position).t);
                    }
                }
            });
        }
    }

    @Override
    public void onSystemMessagesLoaded(List<SystemMessage> systemMessages, int pageIndex, boolean hasMore, Date newMsgTime) {
        this.hasMore = hasMore;
        systemMessageAdapter.setDate(newMsgTime);
        if (pageIndex == 1) {
            swipeRefreshLayout.setRefreshing(false);
            this.pageIndex = 1;
            systemMessageAdapter.setMessages(systemMessages);
        } else if (pageIndex == this.pageIndex + 1) {
            this.pageIndex += 1;
            systemMessageAdapter.appendMessages(systemMessages);
        }
        if (hasMore) {
            systemMessageAdapter.loadMoreComplete();
        } else {
            systemMessageAdapter.loadMoreEnd();
        }
    }
}
