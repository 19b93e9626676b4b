package com.selritix.jollychic.ui.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.domain.interactor.base.IUseCaseCallback;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.goodsshare.GoodsShareUseCase;
import com.selritix.jollychic.ui.goods.share.model.ShareModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** C3: the share link of a goods comes from the server for that goods and channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GoodsTestApp.class)
public class GoodsShareTest {

    @Test
    public void shareAsksTheLinkOfTheGoods() {
        AtomicReference<Object> result = new AtomicReference<>();
        UseCaseBundle bundle = new UseCaseBundle("share-test", new IUseCaseCallback() {
            @Override
            public void onResultErrorFacade(@NonNull ResultErrorModel resultError) {
                result.set(resultError);
            }

            @Override
            public void onResultOkFacade(@NonNull ResultOkModel resultOk) {
                result.set(resultOk.getResult());
            }
        });
        UseCaseExecutor.getInstance().execute(
                new GoodsShareUseCase(bundle, RepositoryProvider.getGoodsDetailRepository()),
                new GoodsShareUseCase.GoodsShareRequest("1001", "1"));

        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull("no answer", result.get());
        ShareModel share = (ShareModel) result.get();
        assertEquals(GoodsTestApp.server.url() + "/goods/1001.html", share.getShareUrl());
        assertEquals("Floral summer dress", share.getShareText());
    }
}
