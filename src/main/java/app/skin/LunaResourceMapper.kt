/*
 * Maps Android colour and drawable resource ids to alternate ids for one skin mode, so callers
 * look up an id through mapColor or mapShape right before loading it. Both functions read
 * ResourceUtils.skinMode on every call, so a change of that mode shows up on the next lookup;
 * nothing is cached here. Each function is a flat table with a pass-through default, so an id
 * missing from the table, or any id while another mode is active, is returned exactly as given.
 */
package app.skin

import com.ixsaren.jcstock.R.color.*
import com.ixsaren.jcstock.R.drawable.*
import com.ixsaren.jcstock.common.ResourceUtils

/**
 * Translates colour and drawable ids to their luna counterparts when ResourceUtils.skinMode is
 * 95534; otherwise every id comes back unchanged.
 */
class LunaResourceMapper {

    /**
     * The functions live in the companion so callers can map ids without an instance; the class
     * keeps no fields or state of its own.
     */
    companion object {
        /**
         * Returns the luna counterpart of colorRes. For example, with skinMode 95534 a call with
         * c2 returns c2_luna, while under any other mode, or for an id not listed below, it
         * returns colorRes unchanged.
         */
        fun mapColor(colorRes: Int) : Int {
            var targetColorRes = colorRes
            // Only the 95534 variant uses the luna resource set
            if (ResourceUtils.skinMode == 95534) {
                // Branches compare the argument by integer equality with the imported R.color ids,
                // in the order listed; the else branch keeps any unlisted id as it came in.
                targetColorRes = when(colorRes) {
                    c0 -> c0_luna
                    c1 -> c1_luna
                    c2 -> c2_luna
                    c3 -> c3_luna
                    c4 -> c4_luna
                    cor_F3F5FA -> cor_F3F5FA_luna
                    cor_chart_bg1 -> cor_chart_bg1_luna
                    cor_1AEE5E21 -> cor_1AEE5E21_luna
                    cor_FAFAFA -> cor_FAFAFA_luna
                    cor_8993A9 -> cor_8993A9_luna
                    cor_fixed_bg -> cor_fixed_bg_luna
                    cor_btn_bg -> cor_btn_bg_luna
                    cor_toast_bg -> cor_toast_bg_luna
                    c_dis -> c_dis_luna
                    cor_fill_option -> cor_fill_option_luna
                    cor_tab_toggle_selected -> cor_tab_toggle_selected_luna
                    cor_tab_toggle_unselected -> cor_tab_toggle_unselected_luna
                    cor_tab_toggle_txt_selected -> cor_tab_toggle_txt_selected_luna
                    cor_tab_toggle_txt_unselected -> cor_tab_toggle_txt_unselected_luna
                    cor_picker_selected -> cor_picker_selected_luna
                    cor_option_itm_call_bg -> cor_option_itm_call_bg_luna
                    cor_option_itm_put_bg -> cor_option_itm_put_bg_luna
                    else -> colorRes
                }
            }
            return targetColorRes
        }

        /**
         * Works the same way as mapColor for R.drawable ids, which cover both shape backgrounds
         * and icons. For example, under skinMode 95534 jc_icon_record becomes jc_icon_record_luna,
         * and under any other mode it stays jc_icon_record.
         */
        fun mapShape(shapeRes: Int) : Int {
            var targetShapeRes = shapeRes
            // Only the 95534 variant uses the luna resource set
            if (ResourceUtils.skinMode == 95534) {
                targetShapeRes = when(shapeRes) {

                    shape_0000_c5_ffffff -> shape_0000_c5_ffffff_luna

                    jc_icon_logo_full_color -> jc_icon_logo_full_color_luna

                    shape_0000_c5_f3f5fa -> shape_0000_c5_f3f5fa_luna

                    shape_0000_c18_f3f5fa -> shape_0000_c18_f3f5fa_luna

                    shape_0000_c5_eeeeee -> shape_0000_c5_eeeeee_luna

                    shape_0000_c5w1_ffffff_f3f5fa -> shape_0000_c5w1_ffffff_f3f5fa_luna

                    jc_icon_search_black -> jc_icon_search_black_luna

                    jc_icon_pen_black -> jc_icon_pen_black_luna

                    jc_icon_drag_black -> jc_icon_drag_black_luna

                    shape_0101_c9_ffffff -> shape_0101_c9_ffffff_luna

                    shape_1010_c9_ffffff -> shape_1010_c9_ffffff_luna

                    shape_0000_c9_ffffff -> shape_0000_c9_ffffff_luna

                    jc_icon_stock_star_share -> jc_icon_stock_star_share_luna

                    jc_icon_stock_optional -> jc_icon_stock_optional_luna

                    // This id is listed but maps to shapeRes, so the selected star icon keeps the
                    // same drawable in both skin modes, while the unselected
                    // jc_icon_stock_optional above does switch.
                    jc_icon_stock_optional_selected -> shapeRes

                    jc_icon_stock_chain_options -> jc_icon_stock_chain_options_luna

                    shape_ffffff -> shape_ffffff_luna

                    ic_jc_icon_new_cancelorder -> ic_jc_icon_new_cancelorder_luna

                    ic_jc_icon_new_changeorder -> ic_jc_icon_new_changeorder_luna

                    jc_icon_record -> jc_icon_record_luna

                    jc_icon_close_round_black -> jc_icon_close_round_black_luna

                    jc_icon_edit_black -> jc_icon_edit_black_luna

                    jc_icon_close_black -> jc_icon_close_black_luna

                    jc_new_deposit_bind_icon -> jc_new_deposit_bind_icon_luna

                    jc_img_new_placeholder -> jc_img_new_placeholder_luna

                    drawable_deposit_choose_bg_new -> drawable_deposit_choose_bg_new_luna

                    ic_jc_icon_new_qa_black -> ic_jc_icon_new_qa_black_luna

                    bg_gray_radius10 -> bg_gray_radius10_luna

                    bg_gray_radius10_border -> bg_gray_radius10_border_luna

                    ic_jc_icon_new_online_service -> ic_jc_icon_new_online_service_luna

                    shape_0000_c5_faf0ed -> shape_0000_c5_faf0ed_luna

                    ic_jc_icon_new_share -> ic_jc_icon_new_share_luna

                    jc_icon_arrow_up_black -> jc_icon_arrow_up_black_luna

                    jc_icon_arrow_down_black -> jc_icon_arrow_down_black_luna

                    jc_icon_new_nodata -> jc_icon_new_nodata_luna

                    jc_icon_arrow2_down_black -> jc_icon_arrow2_down_black_luna

                    jc_icon_fund_transfer_record -> jc_icon_fund_transfer_record_luna

                    key_number_bg_new -> key_number_bg_new_luna

                    shape_c5_w1_c1 -> shape_c5_w1_c1_luna

                    jc_icon_arrow_down_disable -> jc_icon_arrow_down_disable_luna

                    ic_jc_icon_new_pause -> ic_jc_icon_new_pause_luna

                    ic_jc_icon_new_moneyfund -> ic_jc_icon_new_moneyfund_luna

                    else -> shapeRes
                }
            }
            // The result is still only an id; the caller loads the actual drawable from it.
            return targetShapeRes
        }
    }
}
