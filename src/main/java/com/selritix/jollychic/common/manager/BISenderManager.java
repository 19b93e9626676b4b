/*
 * Queues analytics records for BI and posts them through ProtocolCommon.postDataToBi, with at most
 * two requests in flight. put stores a copy of each record, keeps only the newest 20, and tries to
 * send one. Each success or error reaches the use case handler through the lazily built listeners,
 * together with this manager as the VolleyCommCallback. The callback methods then free a slot and
 * send the next queued record. A cancel flag or a missing application instance makes the next put
 * or response drop the whole queue. doNetChanged restarts sending after connectivity changes.
 */
package com.selritix.jollychic.common.manager;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.android.volley.error.base.VolleyError;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolNetWork;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolCommon;
import com.selritix.jollychic.ui.callback.VolleyCommCallback;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 标题：发送数据到BI
 * <p>
 * 功能：限制连接并发量，其它的排队
 * <p>
 */
public class BISenderManager implements VolleyCommCallback<String> {

	/**
	 * At most two requests are in flight at once; any further records wait in mRecordList.
	 */
	private static final byte MAX_CONNECTION_COUNT = 2;

    private static BISenderManager mInstance;
    /**
     * Pending records, oldest at the head: put appends at the tail and sendToBi pops from the
     * head, so records go out in arrival order.
     */
    private LinkedList<HashMap<String, String>> mRecordList;

    private Response.JListener<String> mJListener;
    private com.android.volley.Response.ErrorListener mErrorListener;

    /**
     * Requests posted but not yet answered; raised in sendToBi and lowered, never below zero, when
     * a response or error comes back.
     */
    private int mConnectionCount;

    /**
     * When true, isStateOk fails, so the next put or response empties the queue instead of
     * sending.
     */
    private boolean mIsCanceled;

    /** 单例 */
    public static BISenderManager getInstance() {
        if (mInstance == null) {
            mInstance = new BISenderManager();
        }

        return mInstance;
    }

	/**
	 * 发送数据到BI
	 */
	public void put(HashMap<String, String> itemMap) {
        if (itemMap == null) {
            return;
        }

        // Queues a copy so that later changes the caller makes to its own map do not reach the
        // queued record.
        HashMap<String, String> newMap = cloneMap(itemMap);

        getRecordList().add(newMap);
        // With 20 already queued, a 21st put drops the oldest record at the head, keeping the
        // newest 20.
        if (getRecordList().size() > 20) {
            getRecordList().pop();//只保留最近的20条数据
        }

        if (isStateOk()) {
            sendToBi();
        } else {
            clearData();
        }
	}

    /**
     * 网络状态改变时执行
     */
    public void doNetChanged() {
        // Sends at most one record here; the rest go out one at a time as each response frees a
        // slot.
        if (mRecordList != null && mRecordList.size() > 0) {
            sendToBi();
        }
    }

    /** 设置是否取消所有的连接 */
    public void setCanceled(boolean isCanceled) {
        this.mIsCanceled = isCanceled;
    }

    /** 清除所有数据  */
    private void clearData() {
        ToolList.clear(mRecordList);
        mConnectionCount = 0;
    }

    @Override
    public void onConnectionSuccess(@NonNull ResponseVolleyOkEntity okResponseEntity) {
        sendToBi4Response(true);
    }

    @Override
    public void onConnectionError(@NonNull ResponseVolleyErrorEntity errorResponseEntity) {
        sendToBi4Response(false);
    }

    /** 添加到请求队列 */
    private void sendToBi() {
        // When both slots are busy or the network is down, the record stays queued until
        // doNetChanged, a later put or the next response retries.
        if (ApplicationMain.instance == null || !isConnectionIdle()) {
            return;
        }

        if (!ToolNetWork.isNetConnected(ApplicationMain.instance)) {
            return;
        }

        changeConnectionCount(true);

        HashMap<String, String> sendMap  = getRecordList().pop();
        ProtocolCommon.postDataToBi(sendMap, getSuccessListener(), getErrorListener());
        sendMap.clear();
    }

    /** 请求结束后继续发送数据 */
    private void sendToBi4Response(boolean isConnectionSuccess) {
        // Success and error are handled alike: each frees one slot and, if records remain, sends
        // one more.
        changeConnectionCount(false);

        if (isStateOk()) {
            if (getRecordList().size() > 0) {
                sendToBi();
            }
        } else {
            clearData();
        }
    }

    /** 判断应用程序状态是否正常 */
    private boolean isStateOk() {
        return ApplicationMain.instance != null && !mIsCanceled;
    }

    private boolean isConnectionIdle() {
        return mConnectionCount < MAX_CONNECTION_COUNT;
    }

    private LinkedList<HashMap<String, String>> getRecordList() {
        if (mRecordList == null) {
            mRecordList = new LinkedList<>();
        }

        return mRecordList;
    }

    private void changeConnectionCount(boolean isConnectionAddOne) {
        // The decrement clamps at zero, so a response that arrives after clearData reset the count
        // to 0 leaves it at 0 rather than -1.
        mConnectionCount = isConnectionAddOne ? mConnectionCount + 1 : (mConnectionCount <= 0 ? 0 : mConnectionCount - 1);
    }

    private HashMap<String, String> cloneMap(@NonNull  HashMap<String, String> itemMap) {
        HashMap<String, String> cloneTempMap = new HashMap<String, String>(itemMap.size());

        //clone
        for (String key : itemMap.keySet()) {
            cloneTempMap.put(key, itemMap.get(key));
        }

        return cloneTempMap;
    }

    /**
     * Built once and reused for every request; it wraps Volley's response arguments in a
     * ResponseVolleyOkEntity and hands it, with this manager as the callback, to the use case
     * handler.
     */
    private Response.JListener<String> getSuccessListener() {
		if (mJListener == null) {
			mJListener = new Response.JListener<String>() {
				@Override
				public void onResponse(String response, String url, int seqNum, long requestBirthTime,
									   byte responseContentParserType, Object jsonObj) {
					ResponseVolleyOkEntity<String> entity = new ResponseVolleyOkEntity<>(response, url, seqNum, requestBirthTime, responseContentParserType);
					GlobalInjection.provideUseCaseHandler().notifyOkResponse(BISenderManager.this, entity);
				}
			};
		}

		return mJListener;
	}

	/**
	 * Same pattern as the success listener, wrapping the VolleyError and request details in a
	 * ResponseVolleyErrorEntity.
	 */
	private com.android.volley.Response.ErrorListener getErrorListener() {
		if (mErrorListener == null) {
			mErrorListener = new com.android.volley.Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error, String url, int seqNum, long requestBirthTime) {
					ResponseVolleyErrorEntity entity = new ResponseVolleyErrorEntity(error, url, seqNum, requestBirthTime);
					GlobalInjection.provideUseCaseHandler().notifyErrorResponse(BISenderManager.this, entity);
				}
			};
		}
		
		return mErrorListener;
	}

}
