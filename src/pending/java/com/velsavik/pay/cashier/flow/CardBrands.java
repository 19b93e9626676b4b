package com.velsavik.pay.cashier.flow;

import com.velsavik.pay.cashier.R;

import java.util.Arrays;
import java.util.List;

public class CardBrands {
  /**
   * Parallel to cardIcons: the icon at index i belongs to the brand at index i, so both lists must
   * keep the same order and length.
   */
  public static final List<String> cardBrandNames =
    Arrays.asList("MADA",
      "VISA",
      "MASTERCARD",
      "DISCOVER",
      "AE",
      "JCB");
  public static final List<Integer> cardIcons =
    Arrays.asList(R.mipmap.jp_card_visa,
      R.mipmap.jp_card_visa,
      R.mipmap.jp_card_mastercard,
      R.mipmap.jp_card_discover,
      R.mipmap.jp_card_ae,
      R.mipmap.jp_card_jcb);

  public static int getCardIcon(String brandName) {
    // Matching is exact and case-sensitive. An unknown or null brand gets the generic card icon.
    int i = cardBrandNames.indexOf(brandName);
    return i != -1 ? cardIcons.get(i).intValue() : R.mipmap.jp_card_number;
  }
}
