/*
 * Backs a product specification picker. parseSkuItems turns dotted SKU strings into rows of an id
 * and a value, and every matching step reads SKU keys through it. getSkuValueId4Pos builds a list
 * of conditions through judgeProperty and mateProperty, then uses getMatchingId to collect, from
 * each SKU key, the value id at one position. processPropItemLayout hands those ids to
 * processFlowPropLayout, which enables, disables or auto-selects the option views and writes the
 * caller's selection array in place. Other static helpers send cart requests behind a loading
 * dialog, log add-to-bag events, format price ranges, cache SKU JSON, gather gallery image URLs
 * and add text rows; the only shared state is the static cache.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.Response;
import com.selritix.jollychic.R;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.currency.PriceManager;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.entity.server.PropertyEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;
import com.selritix.jollychic.data.entity.server.SkuEntity;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolCart;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubeEvt;
import com.selritix.jollychic.presentation.model.normal.EditGoodParamsModel;
import com.selritix.jollychic.ui.fragment.FragmentPicGallery;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.dialog.base.BaseDialogFragment;
import com.selritix.jollychic.ui.fragment.dialog.sku.IDoBackForSKU;
import com.selritix.jollychic.ui.widget.FlowPropLinearLayout;
import com.selritix.jollychic.ui.widget.SKUPropTextView;
import com.ll.lib.log.ToolLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>商品详情规格操作类</p>
 */
public class BusinessSku {

	/**
	 * Static cache that holds at most one goods id and its SKU JSON, because setCacheSku evicts
	 * any existing entry before each put; it is shared by every caller in the process.
	 */
	private static SparseArray<String> mGoodsSkuCacheSa;

	/**
	 * <p>规格值 skuVal 解析</p>
	 * <p>skuVal 的格式为 495:179#red#th.496:180#blue#th.497:181#yellow#th.498:180#black#th</p>
	 * <p>"495:179#red#th" 中的 495:179 仅仅为了辨别 "red" 可以保证是唯一性</p>
	 * <p>返回结果是一个二维字符串数组。</p>
	 * <p>请注意：如果是空字符串就返回一个空的二维字符串组</p>
	 * <p>如：skuVal ===========  495:179#red#th.496:180#black#th</p>
	 * <p>结果是：</p>
	 * String[][] rtnSkuItems = new String[2][2];
	 * rtnSkuItems[0][0] = "495";
	 * rtnSkuItems[0][1] = "179.red.th";
	 * rtnSkuItems[1][0] = "496";
	 * rtnSkuItems[1][1] = "180.black.th";
	 * @param skuValStr 规格值 skuVal
	 * @return 返回结果是一个二维字符串数组。
	 */
	public static String[][] parseSkuItems(String skuValStr) {
		String[][] rtnSkuItemsArr;
		if (TextUtils.isEmpty(skuValStr)) {
			rtnSkuItemsArr = new String[0][0];
		} else {
			// Trace for "495:179#red#th.496:180#black#th": splitting on dots gives two items, and
			// each is later split on the colon. A value of "." splits to a zero-length array,
			// which reaches the last else below.
			String[] skuItemsArr = skuValStr.trim().split("\\.");
			int skuItemsLength = skuItemsArr.length;
			if (skuItemsLength > 0) {
				// Each row starts as a String[2] holding nulls. Items that fillLegalSkuArr rejects
				// keep those nulls, which fixLegalSkuArr later uses to skip them.
				String[][] legalSkuArr = new String[skuItemsLength][2];
				int legalSkuLength = fillLegalSkuArr(skuItemsArr, legalSkuArr); //数据格式合法长度
				if (legalSkuLength == 0) {
					rtnSkuItemsArr = new String[0][0]; //已知 skuVal 格式非法 ====> 进行判空
				} else if (legalSkuLength == skuItemsLength) {
					rtnSkuItemsArr = legalSkuArr;
				} else { //如果有 legalSkuLength < skuItems.length 则表明有skuVal格式不合法的数据存在
					rtnSkuItemsArr = new String[legalSkuLength][2];
					// Compacts the result: only rows with exactly two non-empty parts are copied,
					// in their original order.
					fixLegalSkuArr(rtnSkuItemsArr, legalSkuArr); //由合法数据写入正确的二维数组
				}
			} else {
				rtnSkuItemsArr = new String[0][0]; //已知 skuVal 格式非法 ====> 进行判空
			}
		}
		return rtnSkuItemsArr;
	}

	/**
	 * <p>添加购物车事件统计</p>
	 * @param pvid 页面 id
	 * @param isBuyNow 是否为立即购买 true 表示立即购买
	 * @param goodsId 商品 id
	 * @param skuId 规格 id
	 * @param num 商品数量
	 */
	public static void sendEvent4AddBag(String pvid, boolean isBuyNow,
	                                    int goodsId, String skuId, int num, String preTagNameGaScreen) {
		// The LittleCube event is sent on every call. The action is "Buy" for buy-now and "Add"
		// otherwise, and the ids and count are sent as strings.
		LittleCubeEvt.sendEvent(
				pvid,
				"Carts",
				isBuyNow ? "Buy" : "Add",
				goodsId + "",
				skuId,
				num + ""
		);
		// The Countly event is sent only when a screen tag is supplied, so a null or empty tag
		// skips it.
		if (!TextUtils.isEmpty(preTagNameGaScreen)) {
			CountlyManager.getInstance().sendEvent(
					"addtobag_submit_click",
					preTagNameGaScreen,
					new String[]{"gid", "num", "sku"},
					new String[]{goodsId + "", num + "", skuId}
			);
		}
	}

	//=================== static 方法：辅助方法 =====================

	public static void setCacheSku(int goodsId, String skuJsonStr) {
		// Ids of zero or below are ignored and leave the cache unchanged.
		if (goodsId > 0) {
			if (mGoodsSkuCacheSa == null) {
				mGoodsSkuCacheSa = new SparseArray<>(1);
			}
			// Keeps the cache at one entry. Storing id 7 and then id 9 leaves only 9, so a later
			// getCacheSku(7) returns null.
			if (mGoodsSkuCacheSa.size() >= 1) {
				mGoodsSkuCacheSa.removeAt(0);
			}
			mGoodsSkuCacheSa.put(goodsId, skuJsonStr);
		}
	}

	/**
	 * Returns null before any put and for any id other than the one stored last.
	 */
	public static String getCacheSku(int goodsId) {
		return (mGoodsSkuCacheSa == null || mGoodsSkuCacheSa.size() == 0) ?
				null : mGoodsSkuCacheSa.get(goodsId);
	}

	public static void doCrease(EditText etNumVal, boolean isAppend) {
		// Empty text is reset to the default quantity resource, and no step is applied in that
		// case.
		if (TextUtils.isEmpty(etNumVal.getText().toString())) {
			etNumVal.setText(R.string.text_def_goodsnum);
			return;
		}

		int numVal = Integer.valueOf(etNumVal.getText().toString());
		if (isAppend) {
			numVal++;
		} else {
			numVal--;
		}

		// Clamps the result to a minimum of 1. Decreasing from "1" gives 0, which is shown as 1;
		// increasing from "1" gives 2.
		numVal = (numVal <= 1) ? 1 : numVal;
		etNumVal.setText(numVal + "");
	}

	/**
	 * <p>如果 priceMax 比 priceMin 大就显示两个价格，否则只显示较小的值</p>
	 * @return 例子：$ 20 - $ 30
	 */
	public static String getRegionPrice(double priceMin, double priceMax, boolean hasCurrency) {
		String regionPrice = null;
		// A minimum of zero or below returns null. Both prices are formatted before the
		// comparison, even when only the minimum will be shown.
		if (priceMin > 0) {
			String priceMinStr;
			if (hasCurrency) {
				priceMinStr = PriceManager.getInstance().getPriceUpWithSymbol(priceMin);
			} else {
				priceMinStr = String.valueOf(PriceManager.getInstance().getPriceUp(priceMin));
			}

			String priceMaxStr;
			if (hasCurrency) {
				priceMaxStr = PriceManager.getInstance().getPriceUpWithSymbol(priceMax);
			} else {
				priceMaxStr = String.valueOf(PriceManager.getInstance().getPriceUp(priceMax));
			}

			StringBuilder sb = new StringBuilder();
			// With min 20 and max 30 the result is "min - max". With max equal to or below min,
			// only the formatted minimum is returned.
			if (ToolsMath.greatThan(priceMax, priceMin)) {
				sb.append(priceMinStr).append(" - ").append(priceMaxStr);
			} else {
				sb.append(priceMinStr);
			}
			if (sb.length() > 0) {
				regionPrice = sb.toString();
			}
		}
		return regionPrice;
	}

	public static List<Integer> getSkuValueId4Pos(int goodsId, PropertyEntity propValueEntity, int position,
	                                              List<SkuEntity> entites, PropertyEntity[] selectValueArr) {
		List<Integer> lists = null;
		// Returns null, not an empty list, when there are no SKUs or the position is negative, and
		// callers must accept that. processFlowPropLayout treats null as an empty list.
		if (!ToolList.isEmpty(entites) && position >= 0) {
			lists = new ArrayList<>();
			// The condition list always starts with the tapped value, followed by other selections
			// that are still compatible with it.
			List<PropertyEntity> list = judgeProperty(selectValueArr, position, propValueEntity, entites);
			for (int i = 0; i < entites.size(); i++) {
				SkuEntity entity = entites.get(i);
				String skuKey = entity.getSkuKey();
				int propValueId = getMatchingId(goodsId, list, skuKey, position);
				// Collects distinct ids: several SKU keys that share the value at position add it
				// only once, and -1 (no match) is never added.
				if (propValueId != -1 && !lists.contains(propValueId)) {
					lists.add(propValueId);
				}
			}
		}
		return lists;
	}

	/**
	 * <p>处理规格属性容器里面的 FlowPropLinearLayout 子视图</p>
	 * @param goodsId 商品 id
	 * @param keyValue 选中的属性值
	 * @param entites 规格数据集合
	 * @param viewGroup 属性容器
	 * @param selectValueArr 选中的所有属性值的数据集合
	 * @param position 选中的属性在属性组中的位置
	 */
	public static void processPropItemLayout(int goodsId, int position, PropertyEntity keyValue,
	                                         List<SkuEntity> entites, ViewGroup viewGroup,
	                                         PropertyEntity[] selectValueArr) {
		//viewGroup 为 null 时不处理
		if (viewGroup == null) {
			return;
		}
		// The same id list is applied to every FlowPropLinearLayout child. Children of any other
		// type are left untouched.
		List<Integer> valuesIdList = getSkuValueId4Pos(goodsId, keyValue, position, entites, selectValueArr);

		int count = viewGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = viewGroup.getChildAt(i);
			if (view instanceof FlowPropLinearLayout) {
				FlowPropLinearLayout layout = (FlowPropLinearLayout)view;
				processFlowPropLayout(valuesIdList, layout, selectValueArr); //处理
			}
		}
	}

	/**
	 * <p>处理取消选中的属性值子视图</p>
	 * @param viewGroup 属性容器
	 */
	public static void processCancelPropItemLayout(ViewGroup viewGroup) {
		// Restores the enabled style on every option layout without changing the selection array.
		int count = viewGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = viewGroup.getChildAt(i);
			if (view instanceof FlowPropLinearLayout) {
				FlowPropLinearLayout layout = (FlowPropLinearLayout)view;
				layout.initChildViewEnableStyle(); //初始化可用样式
			}
		}
	}

	public static void processFlowPropLayout(List<Integer> valuesList, FlowPropLinearLayout layout,
	                                          PropertyEntity[] selectValueArr) {
		// A null list is treated as empty, so every option in the layout becomes disabled.
		if (valuesList == null) {
			valuesList = new ArrayList<>();
		}
		int count = layout.getChildCount();
		for (int i = 0; i < count; i++) {
			// Each child must be an SKUPropTextView whose tag is a PropertyEntity. getPosition()
			// is used as the index into selectValueArr.
			SKUPropTextView propTextView = (SKUPropTextView)layout.getChildAt(i);
			PropertyEntity propValueEntity = (PropertyEntity)propTextView.getTag();
			int index = propValueEntity.getPosition();
			//获取用户没选的属性控件进行不可用背景处理（没有库存的规格）
			if (!valuesList.contains(propValueEntity.getPropValueId())) {
				// The disabled flag is set before the style change, so the later isUnSelected
				// check can restore the view once its id becomes available again.
				propTextView.setUnSelected(true);
				//切换不可用背景
				propTextView.changeUnEnableStyle();
				//如果未选中，当前被选中则恢复为未选中状态
				if (propTextView.isSelected()) {
					//未选中的视图
					propTextView.setIsSelected(false);
					//未选中的属性
					if (propValueEntity.getPropValueId() == selectValueArr[index].getPropValueId()) {
						// Clears the slot only when it still holds this exact value id, so a
						// different value stored at that index stays selected.
						selectValueArr[index] = null;
					}
				}
			} else {
				//以前不可用则切换为未选中背景
				if (propTextView.isUnSelected()) {
					//切换未选中背景
					propTextView.changeUnCheckedStyle();
					//恢复未选中状态
					propTextView.setUnSelected(false);
				}
				//只有一个可选值时自动选中
				if (valuesList.size() == 1) {
					//选中的视图
					propTextView.setIsSelected(true);
					//选中的视图切换选中样式
					propTextView.changeCheckedStyle();
					//选中的属性
					selectValueArr[index] = propValueEntity; //同步数据源
				}
			}
		}
	}

	/**
	 * Sends the SKU value and recId together with the fixed arguments 1 and 0. The loading dialog
	 * is shown after the request is queued, and this method does not hide it.
	 */
	public static void addToBag(Context ctx, SkuEntity skuEntity, int goodsNum, int goodsId,
	                             Response.JListener<String> responseListener,
	                             Response.ErrorListener errorListener) {
		String recId = skuEntity.getRecId();
		String skuValue = skuEntity.getSkuValue();
		//请求数据
		ProtocolCart.getRequestAddShoppingBag(goodsId, goodsNum, skuValue, recId, 1, 0, responseListener,
				errorListener);
		// The true argument is passed straight to ToolProgressDialog.
		ToolProgressDialog.showCustomLoading(ctx, true);
	}

	/**
	 * @param goodsNum 商品数量
	 * @param goodsId 商品 ID（编辑购物车要使用）
	 */
	public static void editShoppingBagGoods(Context ctx, SkuEntity skuEntity, ShoppingBag shoppingBag,
	                                         int goodsNum, int goodsId,
	                                         Response.JListener<String> responseListener,
	                                         Response.ErrorListener errorListener) {
		//填充参数
		EditGoodParamsModel paramsModel = new EditGoodParamsModel(
				String.valueOf(shoppingBag.getCartId()), goodsNum, skuEntity.getSkuValue(),
				Integer.valueOf(skuEntity.getRecId()), goodsId);
		//请求数据
		ProtocolCart.getRequestEditShoppingBag(paramsModel, responseListener, errorListener);
		// Before this point, the constructor call parses recId with Integer.valueOf, so a
		// non-numeric recId throws before any request is sent; the cart id is passed on as a
		// string.
		ToolProgressDialog.showCustomLoading(ctx, true);
	}

	/**
	 * <p>判断两个二维数组结构以及内部数据是否相等</p>
	 * @param strsArr1 二维数组 1
	 * @param strsArr2 二维数组 2
	 * @return 二维数组结构以及内部数据都相等 则返回 true，否则返回 false
	 */
	public static boolean checkEqualsArr(String[][] strsArr1, String[][] strsArr2) {
		// Returns false when either array is null or the row counts differ. Two empty arrays are
		// equal.
		boolean equal = false;
		// Only the row counts are compared up front. Each cell of the first array is then compared
		// with equals against the cell at the same place in the second.
		if (strsArr1 != null && strsArr2 != null && strsArr1.length == strsArr2.length) {
			for (int i = 0; i < strsArr1.length; i++) {
				for (int j = 0; j < strsArr1[i].length; j++) {
					if (!(strsArr1[i][j]).equals(strsArr2[i][j])) {
						// Returns false at the first unequal cell, which skips the rest of the
						// arrays.
						return equal;
					}
				}
			}
			equal = true;
		}
		return equal;
	}

	/**
	 * <p>判断是否是尺码属性组</p>
	 * @param propId 属性组 id
	 * @return 尺码属性组 返回 true，否则返回 false
	 */
	public static boolean isSizePropGroup(int propId) {
		// Only group id 3 returns true; processSizeGuideReturn uses this check.
		return (propId == 3);
	}

	/**
	 * @param list 保存属性的 List 容器
	 * @param skuValueOrId 不管是 skuValue 还是 skuId 属性组合都是适用的。
	 * @return 返回的 POJO 长度和调用 parseSkuItems(skuVal) 返回的二维字符串数组有关
	 */
	public static PropertyEntity[] getPropArrFromSkuValue(List<Map<PropertyEntity, PropertyEntity[]>> list, String skuValueOrId) {
		// Stays null when the list is null. Otherwise it has one slot per parsed row, and slots
		// with no matching entity remain null.
		PropertyEntity[] propValueArr = null;
		if (list != null) {
			/*
			parseSkuItems(String skuVal) 解析 type = 1 的规格：
			data = 495:179#red#th.496:180#blue#th.497:181#yellow#th.498:180#black#th
			有四个规格 data 中的四个值就为 array[4] 中的四个值，
			所以长度要根据二维数组的行来判断
			*/
			String[][] doubleStrArr = parseSkuItems(skuValueOrId);
			//可能属性id不存在
			propValueArr = new PropertyEntity[doubleStrArr.length];
			for (int i = 0; i < doubleStrArr.length; i++) {
				// The list must hold at least as many maps as there are parsed rows, because
				// list.get(i) is called for each row. Only the value of the first key returned by
				// the map's iterator is read, so each map is treated as a single group.
				Map<PropertyEntity, PropertyEntity[]> map = list.get(i);
				Iterator<PropertyEntity> itors = map.keySet().iterator();
				PropertyEntity[] propValueEntites = map.get(itors.next());
				processPropertyArr(propValueEntites, propValueArr, i, doubleStrArr);
			}
		}
		return propValueArr;
	}

	/**
	 * <p>处理 SizeGuide（测量尺码指南的显示与不显示 在 for(skuValPropArrayList) 循环结束时调用这个方法）</p>
	 * @param llSkuProp 装载属性容器的 LinearLayout
	 * @param isShowSizeGuide sizeGuide 功能开关
	 */
	public static void processSizeGuideReturn(LinearLayout llSkuProp, boolean isShowSizeGuide,
	                                           View.OnClickListener onClickListener) {
		// Does nothing when the switch is off or the container is empty. Every child of llSkuProp
		// is cast to ViewGroup.
		if (llSkuProp != null && llSkuProp.getChildCount() != 0 && isShowSizeGuide) {
			final int count = llSkuProp.getChildCount();
			for (int i = 0; i < count; i++) {
				ViewGroup viewGroup = (ViewGroup)llSkuProp.getChildAt(i);
				for (int j = 0; j < viewGroup.getChildCount(); j++) {
					View view = viewGroup.getChildAt(j);
					if (view instanceof TextView) {
						TextView tv = ((TextView)view);
						// The group id is read from an Integer tag on a TextView inside each group
						// row. Views without such a tag are skipped.
						if (tv.getTag() instanceof Integer) {
							int id = ((Integer)tv.getTag());
							if (isSizePropGroup(id)) { //判断是否是尺码属性组
								TextView tvSizeGuide = (TextView)viewGroup.findViewById(R.id.btnSizeGuide);
								tvSizeGuide.setVisibility(View.VISIBLE);
								tvSizeGuide.setOnClickListener(onClickListener);
								// Returns after the first matching group, so at most one group
								// shows the button and receives the listener.
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 商品详情页 ==============> 商品图片 Gallery 展示
	 */
	public static void jumpToGoodsPicGallery(BaseFragment currentFragment,
	                                          BaseDialogFragment baseDialogFragment,
	                                          ArrayList<String> picImgUrlList) {
		// Opens the gallery at index 0. An empty or null URL list does nothing.
		if (!ToolList.isEmpty(picImgUrlList)) {
			FragmentPicGallery fragmentPicGallery = FragmentPicGallery.getInstance(picImgUrlList, 0);
			fragmentPicGallery.setOnBackListener(getPicGalleryOnBackListener(baseDialogFragment));
			currentFragment.addBackFragmentForResult(currentFragment, fragmentPicGallery);
		}
	}

	public static IDoBackForSKU getPicGalleryOnBackListener(final BaseDialogFragment baseDialogFragment) {
		return new IDoBackForSKU() {
			@Override
			public void doBack() {
				// Shows the dialog of the given dialog fragment again when the gallery goes back.
				// With a null fragment or no dialog, the call does nothing.
				if (baseDialogFragment != null && baseDialogFragment.getDialog() != null) {
					baseDialogFragment.getDialog().show();
				}
			}
		};
	}

	/**
	 * @param jsonString 示例：
	 *                   [
	 *                      {
	 *                          "data": {
	 *                              "ClothingType": "Sweaters"
	 *                          }
	 *                      }
	 *                   ]
	 * @param className 调用所在类 名
	 * @return List<Map<String, Object>>
	 */
	public static List<Map<String, Object>> getSkuMapList(String jsonString, String className) {
		// Returns an empty list for null input. When parsing throws, the exception is logged with
		// the caller's class name and the empty list is kept.
		List<Map<String, Object>> list = new ArrayList<>();
		if (jsonString != null) {
			try {
				list = JSON.parseObject(jsonString, new TypeReference<List<Map<String, Object>>>() {});
			} catch (Exception e) {
				ToolException.printStackTrace(className, e);
			}
		}
		return list;
	}

	/**
	 * <p>判空，处理，添加</p>
	 * @param context 上下文对象
	 * @param skuList 规格 List 数据
	 * @param linearLayout 添加的容器（含 TextView）
	 * @param fontSize TextView 字体大小
	 * @param fontColor TextView 字体颜色
	 * @param marginTop 顶部外边距
	 */
	public static void showSkuTvs(Context context, List<Map<String, Object>> skuList,
	                               LinearLayout linearLayout, float fontSize, int fontColor, int marginTop) {
		// Adds one TextView per map entry, in the map's iteration order, after any views already
		// in the layout. fontColor is a color resource id, not a color value.
		if (!ToolList.isEmpty(skuList)) {
			for (Map<String, Object> skuMap : skuList) {
				Set<Map.Entry<String, Object>> entrySet = skuMap.entrySet();
				for (Map.Entry<String, Object> entry : entrySet) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT
					);
					params.setMargins(0, marginTop, 0, 0);
					TextView textView = new TextView(context);
					textView.setLayoutParams(params);
					// Displays each entry's value through toString(). Keys are not shown.
					textView.setText(entry.getValue().toString());
					textView.setTextSize(fontSize);
					textView.setTextColor(context.getResources().getColor(fontColor));
					BusinessLanguage.changeGravity4RTL(textView);
					linearLayout.addView(textView);
				}
			}
		}
	}

	/**
	 * <p>填充合法的字符串二维数组</p>
	 * @param skuItemsArr 原字符串数组
	 * @param legalSkuArr 临时的合法字符串数据
	 * @return 合法的字符串数据长度
	 */
	private static int fillLegalSkuArr(String[] skuItemsArr, String[][] legalSkuArr) {
		int legalSkuItemsLength = 0; //数据格式合法长度
		// Arrays of different lengths, or null arrays, count as zero legal items.
		if (skuItemsArr != null && legalSkuArr != null && skuItemsArr.length == legalSkuArr.length) {
			for (int i = 0; i < skuItemsArr.length; i++) {
				String[] itemArr = skuItemsArr[i].split(":");
				// An item needs at least one colon. For "495:179#red#th", part 0 becomes "495" and
				// part 1 becomes "179.red.th" once # is turned back into a dot.
				if (itemArr.length >= 2) {
					itemArr[0] = ToolsText.trim(itemArr[0]);
					itemArr[1] = ToolsText.trim(itemArr[1], "")
							.replace("#", ".")
							.replace("•", ":"); //还原转义字符：# 还原为 .，• 还原为 :
					// The whole split array is stored, so an item with two colons gives a row of
					// three parts and is still counted as legal.
					legalSkuArr[i] = itemArr;
					legalSkuItemsLength++;
				}
			}
		}
		return legalSkuItemsLength;
	}

	private static void fixLegalSkuArr(String[][] rtnSkuItemsArr, String[][] legalSkuArr) {
		if (rtnSkuItemsArr != null && legalSkuArr != null) {
			int legalIndex = 0;
			// legalIndex advances only for accepted rows, so accepted rows fill the result from
			// index 0 without gaps.
			for (int i = 0; i < legalSkuArr.length; i++) {
				String[] skuItemArr = legalSkuArr[i];
				if (skuItemArr != null && skuItemArr.length == 2
						&& !TextUtils.isEmpty(skuItemArr[0])
						&& !TextUtils.isEmpty(skuItemArr[1])) {
					rtnSkuItemsArr[legalIndex] = skuItemArr;
					legalIndex++;
				}
			}
		}
	}

	/**
	 * 根据已选中的属性及要判断的属性Entity判断是否匹配
	 * @param selectedPropList 已选中的属性（相对当前变的属性，都是不变条件)
	 * @param propertyEntity   需要判断匹配的属性
	 * @return 是否匹配
	 */

	private static boolean mateProperty(List<SkuEntity> entites, List<PropertyEntity> selectedPropList,
	                                     PropertyEntity propertyEntity) {
		// Returns true when some SKU key matches every value in selectedPropList and also holds
		// propertyEntity's value id at its position.
		if (!ToolList.isEmpty(entites)) {
			for (int i = 0; i < entites.size(); i++) {
				SkuEntity entity = entites.get(i);
				String skuKey = entity.getSkuKey();
				//获取skuKey对应的长度
				String[][] doubleStrArr = parseSkuItems(skuKey);
				//判断此种情况属性结构是否跟当前规格容器一致 && 类型是否正确
				if (doubleStrArr == null
						|| doubleStrArr.length == 0
						|| doubleStrArr.length <= propertyEntity.getPosition()) {
					// Returns false as soon as any SKU key is empty or too short for the tested
					// position, even when later SKUs would match.
					return false;
				}

				boolean isJudgeProp = true;
				for (int j = 0; j < selectedPropList.size(); j++) {
					PropertyEntity propEntity = selectedPropList.get(j);
					//属性选的太多
					if (doubleStrArr.length <= propEntity.getPosition()) {
						return false;
					}
					//选中的属性跟当前获取的库存属性不一致
					if (propEntity.getPropValueId() != Integer.valueOf(doubleStrArr[propEntity.getPosition()][1])) {
						isJudgeProp = false;
					}
				}
				//条件满足
				if (isJudgeProp) {
					//该种属性可以拼接
					if (propertyEntity.getPropValueId() == Integer.valueOf(doubleStrArr[propertyEntity.getPosition()][1])) {
						return true;
					}
				}
			}
		}

		return false;
	}

	private static List<PropertyEntity> judgeProperty(PropertyEntity[] selectValueArr, int position,
	                                                   PropertyEntity propValueEntity, List<SkuEntity> entites) {
		List<PropertyEntity> list = new ArrayList<>();
		list.add(propValueEntity);
		int selectedPosition = propValueEntity.getPosition();
		// The order of checks matters: each selection accepted here joins the conditions for later
		// indexes. Both the requested position and the tapped value's own position are skipped.
		for (int i = 0; i < selectValueArr.length; i++) {
			//如果当前下标等于position则过滤
			if (position == i || selectedPosition == i) {
				continue;
			}
			PropertyEntity propertyEntity = selectValueArr[i];
			if (propertyEntity != null) {
				if (mateProperty(entites, list, propertyEntity)) {
					list.add(propertyEntity);
				}
			}
		}
		return list;
	}

	/**
	 * <p>处理规格数据</p>
	 * <p>在 propValueEntites 中查找与 doubleStrArr[index][1] 匹配的属性（纯数字按属性值 id 比较，
	 * 否则按属性值名称忽略大小写比较），找到后放入 propValueArr[index]</p>
	 * @param propValueEntites 前台过度的规格属性数据
	 * @param propValueArr 要填充的数据容器
	 * @param index 在次序中的索引号
	 * @param doubleStrArr 服务器返回的保存规格值的二维数组 String[][]
	 */
	private static void processPropertyArr(PropertyEntity[] propValueEntites, PropertyEntity[] propValueArr,
	                                        int index, String[][] doubleStrArr) {
		// The first match wins. Leaving the loop without a match leaves propValueArr[index]
		// unchanged.
		for (PropertyEntity propertyEntity : propValueEntites) {
			boolean isEquals;
			//例子：[499:183#22:22#anchor.500:181#22:22#wings angel.501:184#23:23#wings devil.502:181#23:23#millette]
			if (ToolsText.isAllDigital(doubleStrArr[index][1])) { //判断是不是纯数字
				isEquals = String.valueOf(propertyEntity.getPropValueId()).equals(doubleStrArr[index][1]);
			} else {
				isEquals = propertyEntity.getPropValueName().toLowerCase().equals(doubleStrArr[index][1].toLowerCase());
			}
			if (isEquals) { //判断是否相等
				propValueArr[index] = propertyEntity;
				break;
			}
		}
	}

	/**
	 * 获取skuKey在position位置的id值
	 * @param skuKey 对应规格key
	 * @param position 规格位置
	 * @param list 已选中的属性
	 */
	private static int getMatchingId(int goodsId, List<PropertyEntity> list, String skuKey, int position) {
		// -1 means no match. It is returned for an empty key, for a failed condition, for a key
		// too short for position, and when an exception is caught below.
		int i = -1;
		//条件覆盖的判断定位
		boolean isJudgeProp = true;
		//获取skuKey对应的长度
		String[][] doubleStrArr = parseSkuItems(skuKey);
		if (doubleStrArr == null || doubleStrArr.length == 0) {
			return i;
		}
		try {
			// Every condition is checked, and a single failure makes isJudgeProp false. A
			// condition's value must sit at its own position in the key.
			for (int j = 0; j < list.size(); j++) {
				PropertyEntity propertyEntity = list.get(j);
				//判断此种情况属性结构是否跟当前规格容器一致
				if (doubleStrArr.length < propertyEntity.getPosition()) {
					isJudgeProp = false;
				}
				//判断条件是否满足
				else if (doubleStrArr[propertyEntity.getPosition()].length != 2
						|| propertyEntity.getPropValueId() != Integer.valueOf(doubleStrArr[propertyEntity.getPosition()][1])) {
					isJudgeProp = false;
				}
			}
			//条件满足且规格结构一致（当前属性在skuKey中可以获取到）
			if (isJudgeProp && doubleStrArr.length > position && doubleStrArr[position].length == 2) {
				i = Integer.valueOf(doubleStrArr[position][1]);
			} else if (isJudgeProp && (doubleStrArr.length <= position || doubleStrArr[position].length != 2)) {
				ToolLog.e(BusinessSku.class,
						"goodsId : <" + goodsId + "> getMatchingId error ====> skuKey : " + skuKey
								+ " 判断的规格容器位置 position : " + position
				);
			}
		} catch (Exception e) {
			ToolLog.e(BusinessSku.class,
					"goodsId : <" + goodsId + "> getMatchingId error ====> skuKey : " + skuKey
							+ " 判断的规格容器位置 position : " + position + " ======= exception : " + e
			);
		}
		return i;
	}

	/**
	 * <p>1.前面如果存在 Size，在前面的 Data 有以下数据：</p>
	 * <p>[
	 {"3":[
	 {"recId":"593","sortNum":"4","imgUrl":"","propDescVal":"","propValueId":"593","rowId":"135","propValueName":"S/S","isFilter":"N"},
	 {"recId":"592","sortNum":"3","imgUrl":"","propDescVal":"","propValueId":"592","rowId":"134","propValueName":"S/M","isFilter":"N"}
	 ]},
	 {"5":[
	 {"recId":"610","sortNum":"4","imgUrl":"","propDescVal":"","propValueId":"610","rowId":"174","propValueName":"Army Green","isFilter":"N"},
	 {"recId":"608","sortNum":"2","imgUrl":"images/2015/10/goods_img/sample_goods_2_20151013104411_61282.jpg","propDescVal":"","propValueId":"608","rowId":"172","propValueName":"Black","isFilter":"N"},
	 {"recId":"611","sortNum":"5","imgUrl":"","propDescVal":"","propValueId":"611","rowId":"175","propValueName":"Navy","isFilter":"N"},
	 {"recId":"604","sortNum":"1","imgUrl":"","propDescVal":"","propValueId":"604","rowId":"168","propValueName":"White","isFilter":"N"},
	 {"recId":"609","sortNum":"3","imgUrl":"images/2015/10/goods_img/sample_goods_2_20151013104411_90646.jpg","propDescVal":"","propValueId":"609","rowId":"173","propValueName":"Wine Red","isFilter":"N"}
	 ]}
	 ]</p>
	 * <p>2.前面属性值离散化的数据（没有 Size 属性）：</p>
	 * <p>Data : [{"4":
	 * [{"recId":"604","sortNum":"1","imgUrl":"files/catalog/1/2019/2/101895-White-L20.jpg","propDescVal":"","propValueId":"604","rowId":"168","propValueName":"White","isFilter":"Y"},
	 * {"recId":"609","sortNum":"3","imgUrl":"files/catalog/1/2019/2/101895-WineRed_L30.jpg","propDescVal":"","propValueId":"609","rowId":"173","propValueName":"WineRed","isFilter":"N"},
	 * {"recId":"610","sortNum":"4","imgUrl":"files/catalog/1/2019/2/101895-ArmyGreen_L110.jpg","propDescVal":"","propValueId":"610","rowId":"174","propValueName":"ArmyGreen","isFilter":"Y"},
	 * {"recId":"611","sortNum":"5","imgUrl":"files/catalog/1/2019/2/101895-Navy_L53.jpg","propDescVal":"","propValueId":"611","rowId":"175","propValueName":"Navy","isFilter":"Y"},
	 * {"recId":"608","sortNum":"2","imgUrl":"files/catalog/1/2019/2/101895-Black_L86.jpg","propDescVal":"","propValueId":"608","rowId":"172","propValueName":"Black","isFilter":"Y"}]}]</p>
	 * @param entityList 数得到的数据集合
	 */
	public static ArrayList<String> getPicImgUrlList(
			List<Map<PropertyEntity, PropertyEntity[]>> entityList) {
		ArrayList<String> imgUrlList = null;
		// Returns null, not an empty list, for a null or empty input.
		if (ToolList.isEmpty(entityList)) {
			return imgUrlList;
		}

		imgUrlList = new ArrayList<>();
		List<String> itemUrlList;
		for (Map<PropertyEntity, PropertyEntity[]> mapItem : entityList) {
			// Maps that yield no URLs are skipped. addAll here does not filter, so a URL found in
			// two maps appears twice.
			if ((itemUrlList = getPropertyEntityImgUrlList(mapItem)) == null || itemUrlList.isEmpty()) {
				continue;
			}
			imgUrlList.addAll(itemUrlList);
		}
		return imgUrlList;
	}

	private static List<String> getPropertyEntityImgUrlList(Map<PropertyEntity, PropertyEntity[]> maps) {
		List<String> imgUrlList = null;
		// Returns null for an empty map, and the caller skips that case.
		if (maps == null || maps.size() == 0) {
			return null;
		}

		imgUrlList = new ArrayList<>();
		Collection<PropertyEntity[]> propertyEntitiesArrs = maps.values();
		for (PropertyEntity[] entities : propertyEntitiesArrs) {
			if (entities == null || entities.length == 0) {
				continue;
			}

			for (PropertyEntity entity : entities) {
				// The emptiness check reads getImgUrl, but the stored and de-duplicated string is
				// getImgUrlForGallery; de-duplication covers only this one map.
				if (TextUtils.isEmpty(entity.getImgUrl()) || imgUrlList.contains(entity.getImgUrlForGallery())) {
					continue;
				}

				imgUrlList.add(entity.getImgUrlForGallery());
			}
		}
		return imgUrlList;
	}

}
