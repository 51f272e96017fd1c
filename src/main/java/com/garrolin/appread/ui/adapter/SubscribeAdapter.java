/*
 * Shows a fixed set of chapter-subscription tiers, one per list position. The constructor picks
 * the row layout and a PageStyle from the reading context: novel, manga or the reader's own
 * background. It also builds one discount label for the ordinary tiers. convertItem chooses each
 * row's title, price visibility and colors from its layout position and from how many chapters its
 * SubscribeBatch holds, so the order of the data list decides which tier each batch appears as.
 * setSelectedPosition stores the highlighted row and redraws every row so the old highlight is
 * cleared.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.server.entity.reading.SubscribeBatch;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.user.UserAccount;

import app.state.ThemeManager;

import app.util2.NumberFormatter;

/**
 * 订阅
 */
public class SubscribeAdapter extends BaseAdapter<SubscribeBatch, SubscribeAdapter.ViewHolder> {
    private boolean fromNovel;
    private boolean isManga;
    private PageStyle pageStyle;
    /**
     * Highlighted row. -1 matches no layout position, so no row starts selected.
     */
    private int selectedPosition = -1;
    private double discount;
    /**
     * Whole-book rate, read only by row 4, which shows its own label instead of discountText.
     */
    private double fullDiscount;
    /**
     * Label for rows 0 to 3. It stays empty when no discount applies, and an empty label hides the
     * discount view on those rows.
     */
    private String discountText = "";

    /**
     * discount and fullDiscount are unboxed into double fields, so passing null for either throws
     * NullPointerException. A null userAccount counts as having no account discount.
     */
    public SubscribeAdapter(@NonNull Context context,boolean fromNovel,boolean isManga, Double discount, UserAccount userAccount, Double fullDiscount) {
        // The layout resource follows the same rule as pageStyle below. Novel reading uses night
        // or white, manga uses night or yellow, and anything else uses the reader's saved
        // background style. Change both together, or rows will be inflated in one style and
        // colored from another.
        super(context, fromNovel?(ThemeManager.getInstance().isNightMode()?
                PageStyle.BG_NIGHT:PageStyle.BG_WHITE).getSubscribeItem():
                (isManga?(ThemeManager.getInstance().isNightMode()?
                        PageStyle.BG_NIGHT:PageStyle.BG_YELLOW).getSubscribeItem():
                        ReadSettings.getInstance().getBgStyle().getSubscribeItem()));
        this.fromNovel = fromNovel;
        this.isManga = isManga;
        pageStyle = fromNovel?(ThemeManager.getInstance().isNightMode()?
                PageStyle.BG_NIGHT:PageStyle.BG_WHITE):
                (isManga?(ThemeManager.getInstance().isNightMode()?
                        PageStyle.BG_NIGHT:PageStyle.BG_YELLOW):
                        ReadSettings.getInstance().getBgStyle());
        this.discount = discount;
        this.fullDiscount = fullDiscount;
        // A limited-time rate counts only when it is strictly between 0 and 1. With an account
        // discount, a rate of 0.5 and an account value of "0.8" give 0.5 × 0.8 × 10 = 4.0, so the
        // label is 限时, the formatted 4.0, then 折. Otherwise only the account rate is shown after
        // VIP. The account value goes through Double.parseDouble, so a non-numeric string throws
        // NumberFormatException here.
        if (userAccount!=null&&userAccount.hasDiscount()){
            if (discount<1&&discount>0){
                discountText = "限时"+NumberFormatter.format(discount*Double.parseDouble(userAccount.getDiscount())*10)+"折";
            }else {
                discountText = "VIP "+NumberFormatter.format(Double.parseDouble(userAccount.getDiscount())*10)+"折";
            }
        }else {
            // Without an account discount, a rate of 0.5 gives 0.5 × 10 = 5.0 and the label 限时
            // with the formatted 5.0 and 折. A rate of 0, or of 1 and above, leaves the label
            // empty.
            if (discount<1&&discount>0){
                discountText = "限时"+NumberFormatter.format(discount*10)+"折";
            }else {
                discountText = "";
            }
        }
        
    }

    /**
     * Tiers follow layout position, not anything inside the batch. 0 is 20 chapters; 1 is 100
     * chapters, or all remaining for manga; 2 is 200 chapters, or all remaining for manga; 3 is
     * all remaining, or custom for manga; 4 is the whole book; 5 is custom. Positions above 5 get
     * only the selection flags set after the switch. Branches set visibility both ways because
     * holders are recycled and would otherwise keep a previous row's state.
     */
    @Override
    protected void convertItem(ViewHolder holder, SubscribeBatch data) {
        // 按列表位置显示对应的订阅档位
        switch (holder.getLayoutPosition()){
            case 0:
                if (!TextUtils.isEmpty(discountText)){
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                    holder.tvDiscount.setText(discountText);
                }else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }
                holder.tvTitle.setText("20章节");
                // The 20-chapter tier is available only when the batch holds exactly 20 chapters.
                // With 12 left, the price is hidden and, unless the row is selected, the title and
                // price use the disabled color.
                if (data.getChapters().size()==20){
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText(data.getTotal()+"币");
                }else {
                    holder.tvPrice.setVisibility(View.GONE);
                }

                // A selected row is drawn in the stroke color whether or not its tier is
                // available.
                if (selectedPosition == holder.getLayoutPosition()) {
                    holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                }else {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()==20? pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                    holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()==20? pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(discountText)){
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                    holder.tvDiscount.setText(discountText);
                }else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }
                // For manga this row is the all-remaining tier. An empty batch means nothing is
                // left to buy, so the price is hidden and the row is greyed when not selected.
                if (isManga){
                    if (data.getChapters().size()==0){
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setVisibility(View.GONE);
                    }else {
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setText(data.getTotal()+"币");
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                    }else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()>0? pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()>0? pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                    }
                }else {
                    holder.tvTitle.setText("100章节");
                    // Same rule as row 0, but exactly 100 chapters are required.
                    if (data.getChapters().size()==100){
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        holder.tvPrice.setText(data.getTotal()+"币");
                    }else {
                        holder.tvPrice.setVisibility(View.GONE);
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                    }else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()==100?pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()==100? pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                    }
                }

                break;
            case 2:
                if (!TextUtils.isEmpty(discountText)){
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                    holder.tvDiscount.setText(discountText);
                }else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }
                // For manga, row 2 shows the same all-remaining tier as row 1, each priced from
                // its own batch.
                if (isManga){
                    if (data.getChapters().size()==0){
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setVisibility(View.GONE);
                    }else {
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setText(data.getTotal()+"币");
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                    }else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()>0? pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()>0? pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                    }
                }else {
                    holder.tvTitle.setText("200章节");
                    // Available only with exactly 200 chapters in the batch.
                    if (data.getChapters().size()==200){
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        holder.tvPrice.setText(data.getTotal()+"币");
                    }else {
                        holder.tvPrice.setVisibility(View.GONE);
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                    }else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()==200? pageStyle.getFontColor() :pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()==200? pageStyle.getFontColor() :pageStyle.getColorSubscribeDisable()));
                    }
                }

                break;
            case 3:
                if (!TextUtils.isEmpty(discountText)){
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                    holder.tvDiscount.setText(discountText);
                }else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }
                // The manga custom row shows no price, and its title color ignores selection. Only
                // the selected flags set after the switch change with it.
                if (isManga){
                    holder.tvTitle.setText("自定义");
                    holder.tvPrice.setVisibility(View.GONE);
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getFontColor()));
                }else {
                    // For novels this is the all-remaining tier, priced whenever the batch has at
                    // least one chapter.
                    if (data.getChapters().size()==0){
                        holder.tvTitle.setText("后续全部");
                        holder.tvPrice.setVisibility(View.GONE);
                    }else {
                        holder.tvPrice.setVisibility(View.VISIBLE);
                        if (data.getChapters().size()>99){
                            holder.tvTitle.setText("后续全部");
                        }else {
                            holder.tvTitle.setText("后续全部");
                        }
                        holder.tvPrice.setText(data.getTotal()+"币");
                    }
                    if (selectedPosition == holder.getLayoutPosition()) {
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                    }else {
                        holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()>0?pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                        holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()>0? pageStyle.getFontColor() :pageStyle.getColorSubscribeDisable()));
                    }
                }
                break;
            // The whole-book row prices with getOriTotal rather than getTotal. It ignores
            // discountText and uses a label built from fullDiscount instead.
            case 4:
                holder.tvTitle.setText("全本订阅");
                holder.tvPrice.setVisibility(View.GONE);
                holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getFontColor()));
                if (data.getChapters().size()>0){
                    holder.tvPrice.setVisibility(View.VISIBLE);
                    holder.tvPrice.setText(data.getOriTotal()+"币");
                }else {
                    holder.tvPrice.setVisibility(View.GONE);
                }
                if (selectedPosition == holder.getLayoutPosition()) {
                    holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getColorSubscribeStroke()));
                }else {
                    holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()>0?pageStyle.getFontColor():pageStyle.getColorSubscribeDisable()));
                    holder.tvPrice.setTextColor(ContextCompat.getColor(getContext(),data.getChapters().size()>0? pageStyle.getFontColor() :pageStyle.getColorSubscribeDisable()));
                }
                // A fullDiscount of 0.5 gives 0.5 × 10 = 5.0, shown as 全本 with the formatted 5.0
                // and 折. A value of 0, or of 1 and above, hides the label.
                if (fullDiscount>0&&fullDiscount<1){
                    holder.tvDiscount.setVisibility(View.VISIBLE);
                    holder.tvDiscount.setText("全本"+ NumberFormatter.format(fullDiscount*10)+"折");
                }else {
                    holder.tvDiscount.setVisibility(View.GONE);
                }
                break;
            // The custom row never shows a price or a discount, and its title keeps the normal
            // font color whether selected or not.
            case 5:
                holder.tvTitle.setText("自定义");
                holder.tvPrice.setVisibility(View.GONE);
                holder.tvTitle.setTextColor(ContextCompat.getColor(getContext(),pageStyle.getFontColor()));
                holder.tvDiscount.setVisibility(View.GONE);
                break;
        }
        // Set after the switch so every position, including any that no case handles, reflects the
        // current selection.
        holder.llItem.setSelected(selectedPosition == holder.getLayoutPosition());
        holder.tvTitle.setSelected(selectedPosition == holder.getLayoutPosition());
        holder.tvPrice.setSelected(selectedPosition == holder.getLayoutPosition());
    }

    /**
     * Redraws all rows because the previously highlighted row is not tracked. Passing -1 clears
     * the highlight.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor. They are package-private so the
     * binding class in this package can assign them.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_discount)
        TextView tvDiscount;
        @BindView(R2.id.tv_price)
        TextView tvPrice;
        @BindView(R2.id.ll_item)
        LinearLayout llItem;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
