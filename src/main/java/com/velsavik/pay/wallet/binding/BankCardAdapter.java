/*
 * Lists bank cards as rows with a masked number, a brand logo and background, a default-card
 * marker and a delete button. setCards swaps the list and redraws. getView binds each recycled row
 * and tags its checkbox and delete button with the row position. A delete tap or a checkbox change
 * reads that tag, remembers the card in selectedCard and opens a two-button confirmation through
 * DialogHelper. Only the positive button then calls onCardAction with type 0 or 1 and the
 * remembered card id, so a subclass does the actual work.
 */
package com.velsavik.pay.wallet.binding;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavik.pay.wallet.R;

import java.util.List;

public class BankCardAdapter extends BaseAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private LayoutInflater inflater;
    private List<BankCard> cards;
    private Activity activity;

    /**
     * Position of the row whose delete button or checkbox was last touched, read back from the
     * view tag set in getView.
     */
    private int selectedPosition;

    /**
     * Read by the dialog callbacks after the user answers, so a second touch before answering
     * replaces the card they act on.
     */
    private BankCard selectedCard;

    /**
     * Set in getView to the position of the last bound row whose flag is DEFAULT.
     */
    private int defaultPosition;


    public BankCardAdapter(Activity activity) {
        this.activity = activity;
        inflater =LayoutInflater.from(activity);
    }

    class ViewHolder {
        ImageView bgImage;
        ImageView bankLogo;
        TextView holderName;
        TextView cardNo;
        View deleteButton;
        CheckBox checkBox;
    }

    /**
     * Keeps the caller's list by reference and redraws; a null list shows no rows because getCount
     * returns 0.
     */
    public void setCards(List<BankCard> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (cards == null) {
            return 0;
        }
        return cards.size();
    }

    /**
     * No bounds check, so the position must be within the current list.
     */
    public BankCard getCard(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int itemID){
        return getCard(itemID);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View ret;
        ViewHolder holder;
        // A new row is inflated and its child views are cached in a ViewHolder tag. A recycled row
        // reuses that holder, so everything below must be set again for each position.
        if ( convertView == null ) {
            holder = new ViewHolder();
            ret = inflater.inflate(R.layout.w_item_bank_card,null);

            holder.bgImage = (ImageView) ret.findViewById(R.id.iv_bg);
            holder.bankLogo = (ImageView) ret.findViewById(R.id.iv_bank_logo);
            holder.holderName = (TextView) ret.findViewById(R.id.tv_holder_name);
            holder.cardNo = (TextView) ret.findViewById(R.id.tv_card_no);
            holder.deleteButton = (View) ret.findViewById(R.id.btn_del);
            holder.checkBox = (CheckBox) ret.findViewById(R.id.lv_default);

            ret.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            ret = convertView;
        }

        BankCard card = cards.get(position);

        if ("DEFAULT".equals(card.defaultCardFlag)) {
            defaultPosition =  position;
        }

        holder.cardNo.setText(maskCardNo(card.bankcardNo));

        // The marker icon comes from the card's flag, not from the checkbox's checked state.
        int resDefaultCardFlag = "DEFAULT".equals(card.defaultCardFlag) ? R.mipmap.icon_default : R.mipmap.icon_default_normal;
        holder.checkBox.setBackground(activity.getResources().getDrawable(resDefaultCardFlag));

        // A bankName that matches none of the five values keeps the generic logo with the VISA
        // background.
        int bankLogoResId = R.mipmap.jpw_card_number;
        int bgLogoResId = R.mipmap.jpw_bg_visa;
        if ("VISA".equals(card.bankName)) {
            bankLogoResId = R.mipmap.jpw_bank_circle_visa;
            bgLogoResId = R.mipmap.jpw_bg_visa;
        } else if ("MASTERCARD".equals(card.bankName)) {
            bankLogoResId = R.mipmap.jpw_bank_circle_master;
            bgLogoResId = R.mipmap.jpw_bg_master;
        } else if ("DISCOVER".equals(card.bankName)) {
            bankLogoResId = R.mipmap.jpw_bank_circle_discover;
            bgLogoResId = R.mipmap.jpw_bg_discover;
        } else if ("AE".equals(card.bankName)) {
            bankLogoResId = R.mipmap.jpw_bank_circle_ae;
            bgLogoResId = R.mipmap.jpw_bg_ae;
        } else if ("JCB".equals(card.bankName)) {
            bankLogoResId = R.mipmap.jpw_bank_circle_jcb;
            bgLogoResId = R.mipmap.jpw_bg_jcb;
        }
        holder.bankLogo.setImageDrawable(activity.getResources().getDrawable(bankLogoResId));
        holder.bgImage.setImageDrawable(activity.getResources().getDrawable(bgLogoResId));

        // Tags are rewritten on every bind so a recycled row reports its current position, not the
        // one it was created for.
        holder.checkBox.setTag(R.id.lv_default,position);
        holder.checkBox.setOnCheckedChangeListener(this);

        holder.deleteButton.setTag(R.id.btn_del,position);
        holder.deleteButton.setOnClickListener(this);

        return ret;
    }

    /**
     * Keeps the last four characters behind a fixed masked prefix, e.g. "1234567812345678" becomes
     * "****  ****  **** 5678". Numbers shorter than four characters come back unchanged, and the
     * number must not be null.
     */
    private String maskCardNo(String cardNo){
        if(cardNo.length() < 4){
            return cardNo;
        }
        return "****  ****  **** " + cardNo.substring(cardNo.length()-4,cardNo.length());
    }



    @Override
    public void onClick(View view) {
        // Ignores taps that ClickGuard judges too close to the previous one, so a double tap opens
        // only one dialog.
        if ( ClickGuard.isRapidClick() ) {
            return;
        }

        selectedPosition = (int) view.getTag(R.id.btn_del);
        selectedCard = cards.get(selectedPosition);

        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.setListener((dialog, which) -> onDeleteConfirmed(dialog,which));
        String msg = String.format(activity.getString(R.string.jpw_d_27),
                selectedCard.bankName,maskCardNo(selectedCard.bankcardNo));
        // The first id labels the negative button and the second the positive; both use the
        // listener set above. This call only builds the dialog, so show() must follow.
        dialogHelper.showWithButtons(activity, msg,
                R.string.jpw_a_36,R.string.jpw_d_28);
        dialogHelper.show();
    }

    private void onDeleteConfirmed(DialogInterface dialog,int which){
        dialog.dismiss();
        // Any other button only closes the dialog.
        if(DialogInterface.BUTTON_POSITIVE == which  ){
            onCardAction(0,selectedCard.bankCardId);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        selectedPosition = (int) compoundButton.getTag(R.id.lv_default);
        selectedCard = cards.get(selectedPosition);
        // Touching the card that is already the default opens no dialog.
        if ("DEFAULT".equals(selectedCard.defaultCardFlag)) {
            return;
        }
        DialogHelper dialogHelper = new DialogHelper();
        dialogHelper.setListener((dialog, which) -> onDefaultConfirmed(dialog,which));
        String msg = String.format(
                activity.getString(R.string.jpw_d_25),
                selectedCard.bankName,maskCardNo(selectedCard.bankcardNo)
        );
        dialogHelper.showWithButtons(
                activity, msg,
                R.string.jpw_a_36,R.string.jpw_d_28
        );
        dialogHelper.show();
    }

    private void onDefaultConfirmed(DialogInterface dialog,int which){
        dialog.dismiss();
        if(DialogInterface.BUTTON_POSITIVE == which  ){
            onCardAction(1,selectedCard.bankCardId);
        }
    }

    // Hook for subclasses: type 0 deletes the card, type 1 makes it the default card
    protected void onCardAction(int type, String cardId){
    }
}
