/*
 * Empty-state layout that stacks an image, a main tip, a sub tip and a button, vertically and
 * centred. When it is created from XML, the styled attributes are read first, then the child
 * layout is inflated, then the values are applied. Each text view is hidden when its text is
 * empty, and the image falls back to a default drawable. Afterwards, setters change the tips and
 * button text and toggle each view's visibility, click listeners go to the button, and the getters
 * expose the child views for further styling.
 */
package com.selritix.jollychic.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.base.R;

/**
 * 通用页面数据-空页面
 * 不要求页面美观的的，调用，其他需要定制，可以参照此类自己简单定制
 *
 */
public class GlobalEmptyView extends LinearLayout {
	private TextView tvMainTips;
	private TextView tvSubTips;
	private Button btEmpty;
	private ImageView ivEmpty;
	/**
	 * Values read from XML attributes; only setAttrs reads them, once, during construction.
	 */
	private String mMainTips;
	private String mSubTips;
	private String mButtonTips;
	private Drawable mImageRes;
	@ColorInt
	private int mMainTipsColor;
	private float mMainTipsTextSize;

	public GlobalEmptyView(Context context) {
		super(context);
	}

	public GlobalEmptyView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		initAttr(context, attrs);
		initView();
		setAttrs(context);
	}

	private void initAttr(Context context, AttributeSet attrs) {
		if (null != attrs){
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GlobalEmptyView);
			mMainTips = typedArray.getString(R.styleable.GlobalEmptyView_main_tips);
			mSubTips = typedArray.getString(R.styleable.GlobalEmptyView_sub_tips);
			mButtonTips = typedArray.getString(R.styleable.GlobalEmptyView_button_text);
			mImageRes = typedArray.getDrawable(R.styleable.GlobalEmptyView_image_res);
			// Defaults when the attribute is absent: colour m_base_c_333333, and 16dp converted to
			// pixels by DensityUtil.
			mMainTipsColor = typedArray.getColor(R.styleable.GlobalEmptyView_main_tips_color,
					ContextCompat.getColor(context, R.color.m_base_c_333333));
			mMainTipsTextSize = typedArray.getDimension(R.styleable.GlobalEmptyView_main_tips_size,
					DensityUtil.dp2px(getContext(), 16.0F));

			// Releases the TypedArray once every value has been read; it must not be used after
			// this.
			typedArray.recycle();
		}

		// Applied even without attributes, so the children always stack vertically and are
		// centred.
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
	}

	private void initView() {
		// The children are inflated directly into this LinearLayout, so the find calls below look
		// them up among its children.
		LayoutInflater.from(getContext()).inflate(
				R.layout.m_base_layout_global_empty_view, this);
		ivEmpty = (ImageView) findViewById(R.id.m_base_empty_view_image);
		tvMainTips = (TextView) findViewById(R.id.m_base_empty_view_main_tips);
		tvSubTips = (TextView) findViewById(R.id.m_base_empty_view_sub_tips);
		btEmpty = (Button) findViewById(R.id.m_base_empty_view_button);
	}

	private void setAttrs(Context context) {
		if (TextUtils.isEmpty(mMainTips)) {
			ViewUtils.hide(tvMainTips);
		} else {
			ViewUtils.show(tvMainTips);
			ViewUtils.setText(tvMainTips, mMainTips);
			tvMainTips.setTextColor(mMainTipsColor);
			// Applied in raw pixels because getDimension already returned pixels; a scaled unit
			// would convert the value a second time.
			tvMainTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMainTipsTextSize);
		}
		if (TextUtils.isEmpty(mSubTips)) {
			ViewUtils.hide(tvSubTips);
		} else {
			ViewUtils.show(tvSubTips);
			ViewUtils.setText(tvSubTips, mSubTips);
		}
		if (TextUtils.isEmpty(mButtonTips)) {
			ViewUtils.hide(btEmpty);
		} else {
			ViewUtils.show(btEmpty);
			btEmpty.setText(mButtonTips);
		}
		// An image given in XML is kept; otherwise the default empty drawable is loaded.
		if (mImageRes == null) {
			mImageRes = ContextCompat.getDrawable(context, R.drawable.m_base_ic_global_empty);
		}

		ivEmpty.setImageDrawable(mImageRes);
	}

	@Override
	public void setOnClickListener(@Nullable OnClickListener listener) {
		btEmpty.setOnClickListener(listener);
	}

	/**
	 * A null argument hides its text view and a non-null one shows it; ViewUtils.setText receives
	 * the value as given.
	 */
	public void setTips(@Nullable Object mainTips, @Nullable Object subTips){
		ViewUtils.setVisibility(mainTips != null ? View.VISIBLE: View.GONE, tvMainTips);
		ViewUtils.setText(tvMainTips, mainTips);
		ViewUtils.setVisibility(subTips != null ? View.VISIBLE: View.GONE, tvSubTips);
		ViewUtils.setText(tvSubTips, subTips);
	}

	public void setMainTips(@Nullable Object mainTips){
		// Goes through setTips with null for the sub tip, so calling it also hides the sub tips
		// view.
		setTips(mainTips, null);
	}

	public void setSubTips(@Nullable Object subTips){
		// Passes null for the main tip, so the main tips view is hidden.
		setTips(null, subTips);
	}

	/**
	 * A non-null value shows the button. A String or CharSequence sets the text directly, and an
	 * Integer is used as a string resource id. Any other type only shows the button with its
	 * current text.
	 */
	public void setButtonTips(@Nullable Object buttonTips){
		ViewUtils.setVisibility(buttonTips != null ? View.VISIBLE: View.GONE, btEmpty);
		if (buttonTips instanceof String){
			btEmpty.setText((String)buttonTips);
		}else if (buttonTips instanceof CharSequence){
			btEmpty.setText((CharSequence)buttonTips);
		}else if (buttonTips instanceof Integer){
			// If setting the resource text fails, for example because the id is not found, the
			// error is printed and the button keeps its previous text.
			try {
				btEmpty.setText((Integer)buttonTips);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Get the main tips TextView, if you want to custom it
	 */
	public TextView getMainTipsView() {
		return tvMainTips;
	}

	/**
	 * Get the sub tips TextView, if you want to custom it
	 */
	public TextView getSubTipsView() {
		return tvSubTips;
	}

	/**
	 * Get the empty button, if you want to custom it
	 */
	public Button getEmptyButton() {
		return btEmpty;
	}

	/**
	 * Get the empty image ImageView, if you want to custom it
	 */
	public ImageView getEmptyImage() {
		return ivEmpty;
	}

	/**
	 * Empty view image view setter
	 */
	public void setImageView(@DrawableRes int resId) {
		// Replaces whatever image came from XML or the default drawable.
		ivEmpty.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
	}

}
