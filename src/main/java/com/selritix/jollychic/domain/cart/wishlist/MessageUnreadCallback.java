package com.selritix.jollychic.domain.cart.wishlist;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.manager.event.EventParams;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.UseCaseFactory;
import com.selritix.jollychic.domain.notification.EditNotificationUseCase;
import com.selritix.jollychic.domain.cart.wishlist.base.WishlistUseCaseBase;
import com.selritix.jollychic.domain.message.HasNewMessageUseCase;
import com.selritix.jollychic.ui.sale.message.entity.HasNewMessageModel;

import java.util.List;

/**
 * 描述 拉取消息未读数量
 */
public class MessageUnreadCallback
            extends WishlistUseCaseBase<MessageUnreadCallback.UnreadRequestArgs>
            implements IUseCaseCallback {

    public MessageUnreadCallback(UnreadRequestArgs requestValue) {
        setRequestValues(requestValue);
    }

    @Override
    protected void collectUseCases(@NonNull List<AbsUseCase> useCaseList) {
        useCaseList.add(checkJobUseTime());
    }

    private EditNotificationUseCase checkJobUseTime() {
        UseCaseBundle useCaseBundle = new UseCaseBundle(
                UseCaseFactory.getTaskName(getClass()), this
        );
        EditNotificationUseCase.EditNotificationValues requestValues =
                new EditNotificationUseCase.EditNotificationValues(getRequestValues().getTag());
        EditNotificationUseCase useCase = new EditNotificationUseCase(useCaseBundle,
                RepositoryProvider.getMessageRepository());
        useCase.setRequestValues(requestValues);

        return useCase;
    }

    /**
     * 检查消息是否有未读
     */
    private HasNewMessageUseCase callAfterUseCase() {
        UseCaseBundle useCaseBundle = new UseCaseBundle(
                UseCaseFactory.getTaskName(getClass()), this
        );

        return new HasNewMessageUseCase(useCaseBundle, RepositoryProvider.getMessageRepository());
    }

    @Override
    public void onResultOkFacade(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()) {
            case 115:
                handleUnreadResponse(resultOkModel);
                break;

            case 192:
                DefaultRemoteModel remoteModel = (DefaultRemoteModel) resultOkModel.getResult();

                if (!remoteModel.isServerDataOk()) {
                    break;
                }

                if (!getRequestValues().getEnabled()) {
                    break;
                }

                RepositoryProvider.getExecutor().execute(callAfterUseCase());

                break;
        }
    }

    private void handleUnreadResponse(ResultOkModel resultOkModel) {
        HasNewMessageModel hasNewMessageModel = (HasNewMessageModel) resultOkModel.getResult();

        if (hasNewMessageModel.isServerDataOk()) {
            postUnreadNotice(hasNewMessageModel.getHasNewMessage() == 1);
        }
    }

    private void postUnreadNotice(boolean hasNewMessage) {
        UseCaseExecutor.getInstance().post(() -> sendUnreadEvent(hasNewMessage));
    }

    private static void sendUnreadEvent(boolean isHasNewMsg) {
        EventParams eventParams = new EventParams(
                "action_type_message_unread_notice", isHasNewMsg
        );

        GlobalEventManager.getInstance().notice(eventParams);
    }

    @Override
    public void onResultErrorFacade(@NonNull ResultErrorModel errorModel) {

    }

//    ############## 参数定义 ##############

    public static class UnreadRequestArgs implements AbsUseCase.RequestValues {

        private Context context;
        private boolean enabled;
        private String tag;

        public UnreadRequestArgs(Context context, boolean enabled, String tag) {
            this.context = context;
            this.enabled = enabled;
            this.tag     = tag;
        }

        boolean getEnabled() {
            return enabled;
        }

        String getTag() {
            return tag;
        }
    }
}
