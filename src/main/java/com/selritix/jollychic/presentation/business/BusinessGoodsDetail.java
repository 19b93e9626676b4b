/*
 * Static helpers for the goods detail screen: they save, download and merge share images, send
 * share intents and dialogs, and draw prices, wish state, the bag icon and spec rows into views
 * passed in by the caller. They also run the expand/collapse label animation, toggle the flash
 * sale reminder and hide or show the bottom bar while scrolling. No screen state is kept here
 * except one static flag that blocks a new label animation while one is running. Analytics events
 * go out beside several UI actions.
 */
package com.selritix.jollychic.presentation.business;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import androidx.cardview.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.data.entity.server.GoodsDetailEntity;
import com.selritix.jollychic.data.entity.server.KeyValueEntity;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolFlashSale;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.ui.adapter.AdapterProfileGoodsRecommendNew;
import com.selritix.jollychic.ui.fragment.FragmentGoodsDetailHome;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomToast;
import com.selritix.jollychic.ui.widget.ViewExpandAnimation;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class BusinessGoodsDetail {

    /**
     * Duration in milliseconds, shared by the arrow rotation and the label expand animation so
     * that both finish together.
     */
    private static final int DEFAULT_ANIMATION_DURATION = 250;
    /**
     * Static, so it is shared by every label on every screen that uses click4Label; it is cleared
     * in onAnimationStart and set again in onAnimationEnd.
     */
    private static boolean animationFinished = true;

    /**
     * Writes the bitmap as JPEG at quality 90 into the cache directory. It returns null when the
     * created file does not exist. On an exception the error is logged and the File is still
     * returned.
     */
    public static File saveBitmapToLocal(Bitmap bm, String picName) {
        File filePic = ToolSdCardFile.createFile(SettingsManager.DIR_CACHE, picName);
        try {
            if (!filePic.exists()) {
                filePic = null;
            } else {
                FileOutputStream fos = new FileOutputStream(filePic);
                bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            ToolException.printStackTrace(FragmentGoodsDetailHome.class, "saveBitmapToLocal() FileNotFoundException", e);
        } catch (IOException e) {
            ToolException.printStackTrace(FragmentGoodsDetailHome.class, "saveBitmapToLocal() IOException", e);
        } catch (IllegalStateException e) {
            ToolException.printStackTrace(FragmentGoodsDetailHome.class, "saveBitmapToLocal() IllegalStateException", e);
        }
        return filePic;
    }

    /**
     * Blocking network read, so it must not run on the main thread. The stream is decoded through
     * the instrumented decodeStream. Any IOException is printed and null is returned.
     */
    public static Bitmap getBitmapFromUrl(String picUrl) {
        Bitmap bitmap = null;
        try {
            URL fileUrl = new URL(picUrl);
            InputStream is = fileUrl.openStream();
            bitmap = BitmapFactoryInstrumentation.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Matches by substring, not equality, so a package such as "com.google.android.gm" matches the
     * "android.gm" entry.
     */
    static boolean otherShareWay(String packageName) {
        return packageName.contains("com.twitter.android") ||
                packageName.contains("com.facebook.katana") ||
                packageName.contains("com.android.mms") ||
                packageName.contains("android.gm") ||
                packageName.contains("com.tumblr") ||
                packageName.contains("com.google.android.apps.plus") ||
                packageName.contains("com.pinterest");
    }

    /**
     * Taps are ignored while an earlier label animation is still running. The arrow image is
     * picked from the view's visibility before the animation: a visible view gets the up arrow,
     * which the 180° rotation then turns.
     */
    public static void click4Label(final View view, final ImageView imageView, final String goodsId, final String eventName, final String pageName) {
        if (animationFinished) {
            int imageResId = view.getVisibility() == View.VISIBLE ? R.drawable.iv_expand_up : R.drawable.iv_expand_down;
            imageView.setImageResource(imageResId);
            animateArrow(view, imageView);
            animateLabel(view, goodsId, eventName, pageName);
        }
    }

    /**
     * The analytics event is built in onAnimationEnd, so its "lbl" value reflects the view's
     * visibility after the animation: "0" if it is visible then, "1" otherwise. No event is sent
     * when eventName is empty.
     */
    private static void animateLabel(final View view, final String goodsId, final String eventName, final String pageName) {
        Animation animation = new ViewExpandAnimation(view, DEFAULT_ANIMATION_DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animationFinished = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!TextUtils.isEmpty(eventName)) {
                    CountlyManager.getInstance().sendEvent(eventName,
                            pageName,
                            new String[]{"gid", "lbl"},
                            new String[]{String.valueOf(goodsId), view.getVisibility() == View.VISIBLE?"0":"1"});
                }
                animationFinished = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);

    }

    /**
     * Rotates half a turn around the image centre, and setFillAfter keeps the final orientation
     * after the animation ends.
     */
    private static void animateArrow(final View view, final ImageView imageView) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        imageView.startAnimation(rotateAnimation);
    }

    /**
     * When the user's news reminder state is 0, only a notice is shown and nothing is changed or
     * sent. Otherwise the follow flag is toggled: isFollow 1 becomes type 0 (cancel), and any
     * other value becomes type 1 (remind). The button text and style are updated and the request
     * is sent.
     */
    public static void do4RemindClick(Context context, BaseFragment fragment, GoodsDetailEntity goodsDetailEntity, TextView tvFlashRemind, CardView cvFlashRemind, int mGoodsId, String pvId) {
        if (UserConfig.getInstance(context).getNewsReminderState() == 0) {
            CustomToast.showToast(context, R.string.flash_sale_remind_notice, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
        } else {
            int type;
            if (goodsDetailEntity.getFlashSale().getIsFollow() == 1) {
                type = 0;
                CustomToast.showToast(context, R.string.flash_sale_cancelremind_toast, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
                tvFlashRemind.setText(R.string.goodsDetail_remind);
                BusinessFlashSale.setButtonNormal(context, tvFlashRemind, cvFlashRemind);
            } else {
                type = 1;
                CustomToast.showToast(context, R.string.flash_sale_remind_toast, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
                BusinessFlashSale.setButtonGrey(context, tvFlashRemind, cvFlashRemind, true);
                tvFlashRemind.setText(R.string.goodsFetail_no_remind);
            }
            ProtocolFlashSale.flashGoodsFollowNew(goodsDetailEntity.getFlashSale().getFlashSaleId(), type, fragment.listener, fragment.errorListener);
            // The local entity is updated right away, without waiting for the server response, so
            // the event below already sees the new value: type 1 gives "Remind", type 0 gives
            // "NoRemind".
            goodsDetailEntity.getFlashSale().setIsFollow(type);
            LittleCubeEvt.sendEvent(pvId, "FlashRemind",
                    goodsDetailEntity.getFlashSale().getIsFollow() == 1
                            ? "Remind" :
                            "NoRemind",
                    (mGoodsId + ""), "FlashSaleDetail");
        }
    }

    /**
     * A logged-in user's wish state comes from the server's isLike field; a guest's comes from the
     * locally stored wish list, looked up by goods id. A like count of zero or less leaves the
     * count text blank.
     */
    public static void showWhetherCollected(Context context, GoodsDetailEntity goodsDetailEntity, ImageView ivWish, TextView
            tvWishNum) {
        int likeCount = goodsDetailEntity.getLikeCount();
        boolean isWished;
        if (SettingsManager.getSettingsManager(context).isLogin()) {
            isWished = goodsDetailEntity.getIsLike() == 1;
        } else {
            isWished = BusinessWishGoods.isCollectedById(context, String.valueOf(goodsDetailEntity.getGoodsId()));
        }

        ivWish.setImageResource(isWished ? R.drawable.ic_detail_like_md : R.drawable.ic_detail_unlike_md);
        if (likeCount <= 0) {
            tvWishNum.setText("");
        } else {
            tvWishNum.setText(String.valueOf(likeCount));
        }
    }

    /**
     * Chooses one of three layouts. With no valid promote price, only the shop price is shown, in
     * grey at 16sp. When the promote price and the shop price are each a single value, one
     * combined span with the discount goes into tvGoodsPrice. Otherwise the promote price or range
     * goes into tvPromotePrice and the shop price is struck through in tvGoodsPrice.
     */
    public static void priceSet(Context context, GoodsDetailEntity goodsDetailEntity, TextView tvGoodsPrice, TextView tvPromotePrice) {
        if (goodsDetailEntity != null) {
            StringBuffer sb = new StringBuffer();
            int mFontColorRed = context.getResources().getColor(R.color.red);
            int mFontColorGrey = context.getResources().getColor(R.color.grey_font2);
            double promotePriceMin = goodsDetailEntity.getPromotePriceMin();
            double promotePriceMax = goodsDetailEntity.getPromotePriceMax();
            double shopPriceMin = goodsDetailEntity.getShopPriceMin();
            double shopPriceMax = goodsDetailEntity.getShopPriceMax();
            // A promote price counts only when both min and max are above zero; for example min 0
            // and max 12 still falls into the shop-price-only branch.
            if (!(promotePriceMin > 0 && promotePriceMax > 0)) {
                tvPromotePrice.setVisibility(View.GONE);
                if (ToolsMath.compareTo(shopPriceMin, shopPriceMax) == 0) {
                    tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPriceMin));
                } else {
                    tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPriceMin) + " - " + PriceManager.getInstance().getPriceUpWithSymbol(shopPriceMax));
                }
                tvGoodsPrice.setTextColor(mFontColorGrey);
                tvGoodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            } else {
                if (ToolsMath.compareTo(promotePriceMin, promotePriceMax) == 0 && ToolsMath.compareTo(shopPriceMin, shopPriceMax) == 0) {
                    SpannableString mspPrice = BusinessLanguage.getSSPromotePriceWithOFF(promotePriceMin, shopPriceMin, goodsDetailEntity.getDiscountShow(), mFontColorRed, mFontColorGrey, mFontColorRed, 18, false);
                    tvGoodsPrice.setText(mspPrice);
                } else {
                    tvPromotePrice.setVisibility(View.VISIBLE);
                    if (ToolsMath.compareTo(promotePriceMin, promotePriceMax) == 0) {
                        sb.append(PriceManager.getInstance().getPriceUpWithSymbol(promotePriceMin)).append("");
                    } else {
                        sb
                            .append(PriceManager.getInstance().getPriceUpWithSymbol(promotePriceMin))
                            .append(" - ")
                            .append(PriceManager.getInstance().getPriceUpWithSymbol(promotePriceMax));
                    }
                    tvPromotePrice.setText(sb.toString());
                    // The buffer is replaced so that the promote text already shown is not
                    // repeated in the struck shop price.
                    sb = new StringBuffer();
                    if (ToolsMath.compareTo(shopPriceMin, shopPriceMax) == 0) {
                        sb.append(PriceManager.getInstance().getPriceUpWithSymbol(shopPriceMin)).append("");
                    } else {
                        // The shop price range is formatted with getPriceUp rather than
                        // getPriceUpWithSymbol, while the single shop value above uses the symbol
                        // form.
                        sb
                            .append(PriceManager.getInstance().getPriceUp(shopPriceMin))
                            .append(" - ")
                            .append(PriceManager.getInstance().getPriceUp(shopPriceMax));
                    }
                    SpannableString mspPrice = new SpannableString(sb.toString());
                    // The strikethrough covers the whole shop text; for example promote 10–15 with
                    // shop 20 gives "10 - 15" in tvPromotePrice and a struck "20" in tvGoodsPrice.
                    mspPrice.setSpan(new StrikethroughSpan(), 0, sb.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvGoodsPrice.setText(mspPrice);
                }
            }
        }
    }

    /**
     * The position must be a valid index in the adapter's list, and the item there is cast to
     * GoodsGeneralEntity. The new detail fragment is added through the callback before the
     * "goods_click" event is sent.
     */
    public static void gotoRecommendGoodsDetail(FragmentGoodsDetailHome.GoodsItemCallback goodsCallback, AdapterProfileGoodsRecommendNew adapterGoods, int position) {
        if (adapterGoods != null) {
            GoodsGeneralEntity wishGoodsEntity = (GoodsGeneralEntity) adapterGoods.getList().get(position);
            if (wishGoodsEntity != null) {
                GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder("GoodsDetail")
                                                        .setGoodsId(wishGoodsEntity.getGoodsId())
                                                        .setTracingCode(wishGoodsEntity.getBiTrackingCode())
                                                        .build();
                if (goodsDetailBundle == null) {
                    return;
                }
                goodsCallback.addGoodsFragment(goodsDetailBundle);
                sendCountlyEvent("goods_click", "GoodsDetail", wishGoodsEntity.getGoodsId());
            }
        }
    }

    /**
     * Called on scroll. When the label's top in window coordinates is above the bottom of the
     * title bar, the bottom bar is hidden; otherwise it is shown. For example, a bar height of 120
     * with the label at y=80 hides it.
     */
    public static void control(Context context, int topTitleBarHeight, View ahsRecommendLabel, View layBottomOpt) {
        if (ahsRecommendLabel != null && context != null) {
            if (ToolDisplay.getViewPositionInWindow(ahsRecommendLabel)[1] < topTitleBarHeight) {
                // The visibility check makes sure the animation plays only on a change, not on
                // every scroll callback.
                if (layBottomOpt.getVisibility() != View.GONE) {
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_gone);
                    layBottomOpt.setVisibility(View.GONE);
                    layBottomOpt.startAnimation(animation);
                }
            } else {
                if (layBottomOpt.getVisibility() != View.VISIBLE) {
                    layBottomOpt.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_visible);
                    layBottomOpt.startAnimation(animation);
                }
            }
        }
    }

    /**
     * Only when flashStart is false and inStock is true is the button changed: it gets the
     * out-of-stock text and grey colours, and its click listener is removed. Any other combination
     * leaves the button as it is.
     */
    public static void optViewSet(Resources resources, boolean flashStart, boolean inStock, TextView tvAddToBag) {
        if (!flashStart && inStock) {
            tvAddToBag.setText(resources.getString(R.string.text_tip_out_stock));
            tvAddToBag.setBackground(resources.getDrawable(R.color.flash_grey_bg));
            tvAddToBag.setTextColor(resources.getColor(R.color.payment_btn_cod_un_enable));
            tvAddToBag.setOnClickListener(null);
        }
    }

    /**
     * Puts the content on the system clipboard as plain text labelled "share url", replacing the
     * current primary clip.
     */
    public static void copyUrl(Context ctx, String content) {
        ClipData clip = ClipData.newPlainText("share url", content);
        ClipboardManager cmb = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(clip);
    }

    /**
     * Sends an analytics event with the goods id under the single key "gid".
     */
    public static void sendCountlyEvent(String eventName, String gaScreenName, int goodsId) {
        CountlyManager.getInstance().sendEvent(eventName,gaScreenName, "gid", String.valueOf(goodsId));
    }

    /**
     * Builds a 750×750 white image. The first bitmap is drawn unscaled at the top and centred
     * across the width; a width of 600 gives x=75, and a width over 750 gives a negative offset
     * that crops both sides. The second bitmap is scaled to 262×66 pixels and placed at the
     * bottom-right with a 16dp inset.
     */
    public static Bitmap mergeBitmap(Context ctx, Bitmap firstBitmap, Bitmap secondBitmap) {
        int widthAndHeight = 750;
        Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, firstBitmap.getConfig());
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(firstBitmap, (widthAndHeight - firstBitmap.getWidth()) / 2, 0.0F, null);
        Matrix matrix = new Matrix();
        matrix.postScale(262.0F / secondBitmap.getWidth(), 66.0F / secondBitmap.getHeight());
        Bitmap resizedBitmap = Bitmap.createBitmap(secondBitmap, 0, 0, secondBitmap.getWidth(), secondBitmap.getHeight(), matrix, true);
        canvas.drawBitmap(resizedBitmap, widthAndHeight - resizedBitmap.getWidth() - (int) ToolDisplay.dip2Px(ctx, 16.0F), widthAndHeight - resizedBitmap.getHeight() - (int) ToolDisplay.dip2Px(ctx, 16.0F), null);
        return bitmap;
    }

    /**
     * Inserts "_watermark" before the extension of the last path segment, so ".../img/photo.jpg"
     * becomes "photo_watermark.jpg". A null or empty input gives null. The input must contain a
     * '.' after its last '/'.
     */
    public static String reNameWaterFile(String imageUrl) {
        String fileName = TextUtils.isEmpty(imageUrl) ? null :
                (imageUrl.substring((imageUrl.lastIndexOf("/") + 1), imageUrl.lastIndexOf(".")) + "_watermark" + imageUrl.substring(imageUrl.lastIndexOf(".")));
        return fileName;
    }


    /**
     * shareTexts must hold exactly three entries, in this order: title, description, image URL.
     * Any other count returns silently. The callback is registered before showing, and nothing is
     * shown when the dialog cannot show link content.
     */
    public static void fbShare(BaseFragment fragment, CallbackManager callbackManager, FacebookCallback fbCallBack, String contentUrl, String... shareTexts) {
        if (shareTexts.length != 3) {
            return;
        }
        ShareDialog shareDialog = new ShareDialog(fragment);
        shareDialog.registerCallback(callbackManager, fbCallBack);
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentTitle(shareTexts[0])
                    .setContentDescription(shareTexts[1])
                    .setImageUrl(Uri.parse(shareTexts[2]))
                    .setContentUrl(Uri.parse(contentUrl))
                    .build();
            shareDialog.show(linkContent);
        }
    }

    /**
     * Scans every installed package and starts a separate text share for each package name
     * containing "whatsapp". If none match, nothing happens.
     */
    public static void whatappShare(Context ctx, String contentUrl){
        if(ctx == null){
            return;
        }

        final PackageManager pm = ctx.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);

        for (int i = 0; i < pinfo.size(); i++)
        {
            String packageName = pinfo.get(i).packageName;
            if (packageName.contains("whatsapp"))
            {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,contentUrl);
                intent.setPackage(packageName);
                ctx.startActivity(intent);
            }
        }
    }

    /**
     * Targets a fixed package, so startActivity throws ActivityNotFoundException when that app is
     * not installed.
     */
    public static void instagramShare(Context ctx, Uri imageFile){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageFile);
        intent.setPackage("com.instagram.android");
        ctx.startActivity(intent);
    }

    /**
     * Opens the tweet composer with the given text and image attached.
     */
    public static void twitterShare(Context ctx, String shareTexts, Uri imageFile){
        TweetComposer.Builder builder = new TweetComposer.Builder(ctx)
                .text(shareTexts)
                .image(imageFile);
        builder.show();
    }

    /**
     * The list order is fixed: COD, then free shipping, then return info. Empty or null entries
     * are skipped, and a null entity gives an empty list, never null.
     */
    public static List<String> initCodInfo(GoodsDetailEntity goodsDetailEntity) {
        ArrayList<String> codInfoList = new ArrayList<>();
        if (goodsDetailEntity != null) {
            if (!TextUtils.isEmpty(goodsDetailEntity.getSupportCOD())) {
                codInfoList.add(goodsDetailEntity.getSupportCOD());
            }
            if (!TextUtils.isEmpty(goodsDetailEntity.getFreeShippingInfo())) {
                codInfoList.add(goodsDetailEntity.getFreeShippingInfo());
            }
            if (!TextUtils.isEmpty(goodsDetailEntity.getReturnInfo())) {
                codInfoList.add(goodsDetailEntity.getReturnInfo());
            }
        }

        return codInfoList;
    }

    /**
     * Makes the parent take focus before its children, so that a touch on it pulls focus away from
     * a focused child such as an input field.
     */
    public static void processFocus(ViewGroup view) {
        view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        //给父视图设置Focusable
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        //给父视图设置触摸监听
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //触摸时获取焦点
                v.requestFocusFromTouch();
                // Returning false lets the touch carry on to the view's other handlers.
                return false;
            }
        });
    }

    /**
     * The bag count is read through the application instance, not ctx. The filled bag icon is
     * shown only when the count is above zero.
     */
    public static void refreshBag(Context ctx, TextView tvBag) {
            int sbCount = SettingsManager.getSettingsManager(ApplicationMain.instance).getSbCount();
            tvBag.setCompoundDrawablesWithIntrinsicBounds(null, ctx.getResources().getDrawable(sbCount > 0 ? R.drawable.ic_detail_bag : R.drawable.ic_detail_bag_non), null, null);
    }

    /**
     * Clears llDesc first, so each call replaces the rows instead of appending. forSize must not
     * exceed skuList's size. Each row puts the key in a fixed 108dp column and the value to its
     * right with a 16dp gap.
     */
    public static void initDetailSkuView(Context ctx, LinearLayout llDesc, List<KeyValueEntity> skuList, int forSize) {
        llDesc.removeAllViews();
        for (int i = 0; i < forSize; i++) {
            KeyValueEntity keyValueEntity = skuList.get(i);
            LinearLayout.LayoutParams params;
            RelativeLayout layout = new RelativeLayout(ctx);
            params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setPadding(0, (int) ToolDisplay.dip2Px(ctx, 8.0F), 0, (int) ToolDisplay.dip2Px(ctx, 8.0F));
            layout.setLayoutParams(params);
            TextView tvKey = new TextView(ctx);
            tvKey.setText(keyValueEntity.getKey());
            // The id only needs to be unique inside this row's RelativeLayout, so that the
            // RIGHT_OF/END_OF rules below can point at the key; adding i to the truncated time
            // keeps the ids apart across rows.
            tvKey.setId((int) System.currentTimeMillis() + i);
            tvKey.setTextSize(14.0F);
            tvKey.setTextColor(ctx.getResources().getColor(R.color.grey_font1));
            RelativeLayout.LayoutParams keyParam = new RelativeLayout.LayoutParams((int) ToolDisplay.dip2Px(ctx, 108.0F), RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvKey.setLayoutParams(keyParam);
            TextView tvValue = new TextView(ctx);
            tvValue.setText(keyValueEntity.getValue());
            tvValue.setTextSize(14.0F);
            tvValue.setTextColor(ctx.getResources().getColor(R.color.grey_font2));
            layout.addView(tvKey);
            layout.addView(tvValue);
            RelativeLayout.LayoutParams valueParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            valueParam.addRule(RelativeLayout.RIGHT_OF, tvKey.getId());
            valueParam.addRule(RelativeLayout.END_OF, tvKey.getId());
            valueParam.setMargins((int) ToolDisplay.dip2Px(ctx, 16.0F), 0, 0, 0);
            tvValue.setLayoutParams(valueParam);
            llDesc.addView(layout);
        }
    }
}
