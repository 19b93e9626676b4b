package com.selritix.jollychic.presentation.business;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.cache.db.CacheDaoManager;
import com.selritix.jollychic.data.entity.serial.MessageNewEntity;
import com.selritix.jollychic.data.entity.server.UnReadMessageListEntity;
import com.selritix.jollychic.ui.adapter.AdapterMessage;

import java.util.List;

/**
 * The message centre's caches: the first page of each message type (so the list shows at once
 * while the new page loads) and the last unread-count answer (for the home page's message dot).
 */
public class BusinessMessage {

    private static final String KEY_CACHE_MESSAGE_LIST = "key_cache_message_list_";
    private static final String KEY_CACHE_UNREAD_MESSAGE = "key_cache_unread_message";

    private BusinessMessage() {
    }

    /** The cached first page of the messages of one main type (null when none). */
    public static List<MessageNewEntity> getMessageInfoCache(int mainType) {
        return CacheDaoManager.getInstance().getEntityList4Json(KEY_CACHE_MESSAGE_LIST + mainType, MessageNewEntity.class);
    }

    public static void saveMessageInfoCache(int mainType, List<MessageNewEntity> messageList) {
        CacheDaoManager.getInstance().saveValue(KEY_CACHE_MESSAGE_LIST + mainType,
                messageList == null ? "" : JSON.toJSONString(messageList));
    }

    @Nullable
    public static UnReadMessageListEntity getUnReadMessageInfoCache() {
        return CacheDaoManager.getInstance().getEntity4Json(KEY_CACHE_UNREAD_MESSAGE, UnReadMessageListEntity.class);
    }

    public static void saveUnReadMessageInfoCache(@Nullable UnReadMessageListEntity unReadEntity) {
        CacheDaoManager.getInstance().saveValue(KEY_CACHE_UNREAD_MESSAGE,
                unReadEntity == null ? "" : JSON.toJSONString(unReadEntity));
    }

    /** The message at position of the list's adapter, or null when there is none there. */
    @Nullable
    public static MessageNewEntity getMessageFromList(@Nullable AdapterMessage adapter, int position) {
        if (adapter == null || position < 0 || position >= ToolList.getSize(adapter.getList())) {
            return null;
        }
        return adapter.getList().get(position);
    }
}
