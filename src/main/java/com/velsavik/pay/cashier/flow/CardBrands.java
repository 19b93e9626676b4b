/*
 * Finds a card brand from the leading digits of a card number, maps a brand name to an icon
 * resource and runs a Luhn checksum. detectBrand tests the mada prefix table first and then the
 * network prefix ranges in a fixed order. Its result can be passed to getCardIcon.
 */
package com.velsavik.pay.cashier.flow;

import com.velsavik.pay.cashier.R;

import java.util.Arrays;
import java.util.List;

public class CardBrands {
  /**
   * This list and cardIcons are parallel, so an entry's index here picks its icon. Both lists must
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
    int i = cardBrandNames.indexOf(brandName);
    // Unknown names, including the "" returned by detectBrand, fall back to the generic
    // jp_card_number icon.
    return i != -1 ? cardIcons.get(i).intValue() : R.mipmap.jp_card_number;
  }

  /**
   * First six digits of mada (Saudi debit) cards. They are checked before the network rules,
   * because mada numbers also start with 4 or 5.
   */
  private static final List<String> madaBins =
    Arrays.asList("588845", "440647", "440795", "446404", "457865", "968208", "636120", "417633",
      "468540", "468541", "468542", "468543", "968201", "446393", "588847", "400861", "409201",
      "458456", "484783", "968205", "462220", "455708", "588848", "455036", "968203", "486094",
      "486095", "486096", "504300", "440533", "489317", "489318", "489319", "445564", "968211");

  /**
   * Brand of a card number of digits only: MADA, VISA, MASTERCARD, DISCOVER, AE, JCB, or "" when
   * no rule matches.
   */
  public static String detectBrand(String number) {
    if (number == null) {
      return "";
    }
    // A number shorter than six digits skips the mada table and goes straight to the network
    // rules.
    if (number.length() >= 6 && madaBins.contains(number.substring(0, 6))) {
      return "MADA";
    }
    if (number.startsWith("4")) {
      return "VISA";
    }
    // prefix returns -1 for numbers that are too short or not numeric, so no range below can match
    // them.
    int two = prefix(number, 2);
    int four = prefix(number, 4);
    // Both the 51-55 range and the 2221-2720 range count. For example, "2221001234567890" gives
    // four = 2221, so it is MASTERCARD.
    if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
      return "MASTERCARD";
    }
    if (two == 34 || two == 37) {
      return "AE";
    }
    int three = prefix(number, 3);
    // Checked after VISA, MASTERCARD and AE. For example, "6011..." and "6445..." both become
    // DISCOVER.
    if (four == 6011 || two == 65 || (three >= 644 && three <= 649)) {
      return "DISCOVER";
    }
    if (four >= 3528 && four <= 3589) {
      return "JCB";
    }
    return "";
  }

  private static int prefix(String number, int length) {
    // A prefix longer than the input cannot be read, so -1 stands for "no prefix".
    if (number.length() < length) {
      return -1;
    }
    try {
      return Integer.parseInt(number.substring(0, length));
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /**
   * Luhn check of a card number of digits only.
   */
  public static boolean isValid(String number) {
    if (number == null || number.isEmpty()) {
      return false;
    }
    int sum = 0;
    boolean twice = false;
    // Walks from the rightmost digit and doubles every second one. A doubled value above 9 has 9
    // subtracted. For example, "18": 8 stays 8 and 1 doubles to 2, so the sum is 10 and the number
    // is valid.
    for (int i = number.length() - 1; i >= 0; i--) {
      char c = number.charAt(i);
      // Any non-digit, such as a space or dash, fails the whole check instead of being skipped.
      if (c < '0' || c > '9') {
        return false;
      }
      int d = c - '0';
      if (twice) {
        d *= 2;
        if (d > 9) {
          d -= 9;
        }
      }
      sum += d;
      twice = !twice;
    }
    return sum % 10 == 0;
  }
}
