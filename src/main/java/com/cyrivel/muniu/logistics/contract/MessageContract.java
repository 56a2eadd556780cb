/*
 * Defines two paged lists of the same shape, one of SystemMessage and one of Message. Each
 * presenter call takes only a page number. On success, the view gets the data, the page, a hasMore
 * flag and a Date named mTimestap. On failure, it gets only the page.
 */
package com.cyrivel.muniu.logistics.contract;

import com.cyrivel.muniu.logistics.bean.Message;
import com.cyrivel.muniu.logistics.bean.SystemMessage;
import com.cyrivel.muniu.logistics.presenter.IBasePresenter;

import java.util.Date;
import java.util.List;

public interface MessageContract {

    interface View extends IBaseView {

        void onSystemMsgListGot(List<SystemMessage> datas, int page, boolean hasMore, Date mTimestap);

        void onSystemMsgListGetFail(int page);

        void onPersonalMsgListGot(List<Message> datas, int page, boolean hasMore, Date mTimestap);

        void onPersonalMsgListGetFail(int page);
    }

    interface Presenter extends IBasePresenter {

        void getSystemMsgList(int page);

        void getPersonalMsgList(int page);
    }
}
