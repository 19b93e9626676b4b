/*
 * Removes a fixed set of stored values in three passes: 33 keys from ServerConfigPrefs, 31 keys
 * from UserConfig, then single entries from the CacheDaoManager store. The three private methods
 * share no state and none reads another's result, so their order does not affect the outcome.
 * Despite their names, each of them only deletes keys. The use case reports 0 as its result.
 */
package com.selritix.jollychic.domain.resource;

import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.interactor.base.usecase.IntResultUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.domain.cache.AppContextRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 清理过时的缓存
 */
public class ClearCacheUseCase extends IntResultUseCase {

    @Override
    protected Integer executeUseCase(RequestValues requestValues) {
        // Callers must pass an AppContextRequest; any other RequestValues type throws
        // ClassCastException here, before anything is deleted.
        return clearStaleCache((AppContextRequest) requestValues);
    }

    protected Integer clearStaleCache(AppContextRequest requestValues) {
        // Each step deletes from a different store, and none of them reads the request.
        markStart();
        reportUseTime();
        checkJobUseTime();
        // Nothing here inspects the outcome of the deletions, so the result is 0 whenever the
        // three steps return normally.
        return 0;
    }

    /**
     * Collects server-config keys into a list and removes them with a single removeKeys call.
     */
    private void markStart() {
        // 30 is only the initial capacity; the list grows to hold all 33 keys added below.
        List<String> removeKeyList = new ArrayList<>(30);
        removeKeyList.add("cfg_cod_support_country");
        removeKeyList.add("cfg_customservice_tel");
        removeKeyList.add("cfg_country_cache_version");
        removeKeyList.add("key_sbcount");
        removeKeyList.add("cfg_country_id");
        removeKeyList.add("goods_detail_deep_num");

        removeKeyList.add("pre_key_pay_ids");
        removeKeyList.add("payment_result_cod_note");
        removeKeyList.add("payment_result_note");
        removeKeyList.add("cfg_switch_qa_idNum");
        removeKeyList.add("cfg_switch_st_idNum");
        removeKeyList.add("cfg_pay_support_currency");
        removeKeyList.add("cfg_ip");

        removeKeyList.add("cfg_pay_key");
        removeKeyList.add("cfg_pay_bg_url");
        removeKeyList.add("cfg_pay_url");
        removeKeyList.add("cfg_show_map");
        removeKeyList.add("cfg_default_latlng");

        removeKeyList.add("user_is_register");
        removeKeyList.add("account_click_register");
        removeKeyList.add("cfg_android_content");
        removeKeyList.add("cfg_app_update_url");
        removeKeyList.add("default_reg_login_version");

        removeKeyList.add("cfg_remind_bonus_info");
        removeKeyList.add("default_login_email_obvious");
        removeKeyList.add("list_jump_to_login");
        removeKeyList.add("cfg_user_gender_rule_type");

        removeKeyList.add("cfg_goods_detail_rule_type");
        removeKeyList.add("cfg_goods_list_rule_type");

        removeKeyList.add("cfg_show_new_home_page");
        removeKeyList.add("cfg_switch_optional_interface");
        removeKeyList.add("cfg_category_rule_type");
        removeKeyList.add("cfg_goods_detail_show_rule_type");
        // removeKeys takes an array, so the list is copied into a String array sized to its 33
        // entries.
        ServerConfigPrefs.getInstance().removeKeys(removeKeyList.toArray(new String[removeKeyList.size()]));
    }

    /**
     * Same pattern for UserConfig: 31 keys go into a list whose initial capacity of 25 is
     * exceeded, so it grows as needed, and they are removed in one call.
     */
    private void reportUseTime() {
        List<String> removeKeyList = new ArrayList<>(25);
        removeKeyList.add("cfg_country_old_type");
        removeKeyList.add("last_visit_my_account_time");
        removeKeyList.add("visit_account_good_id");
        removeKeyList.add("cod_send_sms_count_down");
        removeKeyList.add("cod_send_sms_order_id");
        removeKeyList.add("is_not_show_free_gift");

        removeKeyList.add("message_unread_json_str");
        removeKeyList.add("message_unread_style_json_str");
        removeKeyList.add("message_order_information_json_str");
        removeKeyList.add("message_news_reminder_json_str");
        removeKeyList.add("message_daily_recommend_json_str");

        removeKeyList.add("has_share");
        removeKeyList.add("is_first_enter_search_result");
        removeKeyList.add("user_alias");
        removeKeyList.add("user_avatar");
        removeKeyList.add("hidden_home_suspend_ad_time");

        removeKeyList.add("message_style_information_json_str");
        removeKeyList.add("has_click_share");
        removeKeyList.add("show_share_reward");
        removeKeyList.add("browse_detail_time");
        removeKeyList.add("intercept_page_back");

        removeKeyList.add("before_close_cut_price_pid");
        removeKeyList.add("mobile_recharge_history");
        removeKeyList.add("user_gender_type");
        removeKeyList.add("app_flyer_deferred_deep_link");
        removeKeyList.add("gcm_reg_id_flag");

        removeKeyList.add("key_corporate_start_image_url");
        removeKeyList.add("key_corporate_start_image_ratio");
        removeKeyList.add("key_is_first_order_detail");
        removeKeyList.add("is_first_enter_area_filter_page");
        removeKeyList.add("is_first_show_cart_checkbox");


        UserConfig.getInstance().removeKeys(removeKeyList.toArray(new String[removeKeyList.size()]));
    }

    /**
     * Deletes cached entries from CacheDaoManager one key per call, unlike the batched removeKeys
     * calls above.
     */
    private void checkJobUseTime() {
        CacheDaoManager.getInstance().delete("key_country_list");
        CacheDaoManager.getInstance().delete("key_phone_rule_container_json");
        CacheDaoManager.getInstance().delete("key_country_list");
        CacheDaoManager.getInstance().delete("key_cache_home_category");
        CacheDaoManager.getInstance().delete("my_account_advert_info");
        CacheDaoManager.getInstance().delete("my_account_coupon_num");
        CacheDaoManager.getInstance().delete("key_message_list_first_page");

        CacheDaoManager.getInstance().delete("cart_selected_area_ids");
        CacheDaoManager.getInstance().delete("key_boot_video_list");
        CacheDaoManager.getInstance().delete("key_search_history_json");
    }

}
