/*
 * Renders a list of profile menu entries, each with an icon, a title, an optional remark, a
 * trailing arrow and a bottom view. The multi-type delegate set in the constructor maps each
 * bean's type to a row layout. Convert then switches first on that view type and then on the
 * bean's id, which picks the icon and decides which extras are visible. Only type 0 has a layout
 * registered here, and only ids 0 through 5 have a branch. The row container is registered for
 * child clicks, so the caller's listener receives taps.
 */
package com.garrolin.rb.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.garrolin.rb.R;
import com.garrolin.rb.service.bean.MeReqairFunctionBean;

import java.util.List;

public class MeRepairRecycle2Adapter extends BaseDelegateMultiAdapter<MeReqairFunctionBean, BaseViewHolder> {
    {
        // Instance initializer; it runs after super(data) and before the constructor body.
        addChildClickViewIds(R.id.iMeRepairFunction1_1_Layout_All);
    }


    public MeRepairRecycle2Adapter(List<MeReqairFunctionBean> data) {
        super(data);
        // The delegate reads each bean's own type field, so the type stored in an item decides
        // which layout is inflated for its position.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<MeReqairFunctionBean>() {
            @Override
            public int getItemType(List<? extends MeReqairFunctionBean> data, int position) {
                return data.get(position).getType();
            }
        });
        // Registers a layout for type 0 only, so convert's view-type switch handles just that
        // case.
        getMultiTypeDelegate()
                .addItemType(0, R.layout.item_mereqair_function1_1_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeReqairFunctionBean item) {
       int layoutPosition = helper.getLayoutPosition();
        switch (helper.getItemViewType()){
            case 0:
                RelativeLayout meRepairFunction1_1_Layout_All = helper.getView(R.id.iMeRepairFunction1_1_Layout_All);
                ImageView iMeRepairFunction1_1_Img_Font = helper.getView(R.id.iMeRepairFunction1_1_Img_Font);
                ImageView iMeRepairFunction1_1_Img_FontSign = helper.getView(R.id.iMeRepairFunction1_1_Img_FontSign);
                TextView iMeRepairFunction1_1_Txt_Tittle = helper.getView(R.id.iMeRepairFunction1_1_Txt_Tittle);
                TextView iMeRepairFunction1_1_Txt_Remark = helper.getView(R.id.iMeRepairFunction1_1_Txt_Remark);
                ImageView iMeRepairFunction1_1_Img_Go = helper.getView(R.id.iMeRepairFunction1_1_Img_Go);
                View bottomLink = helper.getView(R.id.iMeRepairFunction1_1_Link_Bottom);

                // The bean id picks the icon and which extras show. Because rows are recycled,
                // each case sets the arrow and bottom view visibility explicitly. An id outside 0
                // to 5 matches no case, and the row keeps whatever the holder last displayed.
                switch (item.getId()){
                    case 0:
                        iMeRepairFunction1_1_Img_Font.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.me_invitationcode));
                        iMeRepairFunction1_1_Txt_Tittle.setText(item.getTittle());
                        // Unlike the other ids, this remark is a fixed string rather than a bean
                        // value.
                        iMeRepairFunction1_1_Txt_Remark.setText("最高10万书币");
                        iMeRepairFunction1_1_Txt_Remark.setVisibility(View.VISIBLE);
                        iMeRepairFunction1_1_Img_Go.setVisibility(View.VISIBLE);
                        bottomLink.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        iMeRepairFunction1_1_Img_Font.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.my_signin));
                        iMeRepairFunction1_1_Txt_Tittle.setText(item.getTittle());
                        // A null or empty sign flag leaves the remark's text and visibility
                        // untouched, so they stay as the holder last had them.
                        if(item.getIsSign()==null || item.getIsSign().equals("")){

                        }else{
                            // Flag "0" hides the remark; any other non-empty value, for example
                            // "1", shows it with a fixed string.
                            if(item.getIsSign().equals("0")){
                                iMeRepairFunction1_1_Txt_Remark.setVisibility(View.GONE);
                            }else{
                                iMeRepairFunction1_1_Txt_Remark.setVisibility(View.VISIBLE);
                                iMeRepairFunction1_1_Txt_Remark.setText("可领取");
                            }
                        }
                        iMeRepairFunction1_1_Img_Go.setVisibility(View.VISIBLE);
                        bottomLink.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        iMeRepairFunction1_1_Img_Font.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.my_readhistory));
                        iMeRepairFunction1_1_Txt_Tittle.setText(item.getTittle());
                        iMeRepairFunction1_1_Txt_Remark.setVisibility(View.GONE);
                        iMeRepairFunction1_1_Img_Go.setVisibility(View.VISIBLE);
                        // Ids 2 and 5 hide the bottom view; ids 0, 1, 3 and 4 show it.
                        bottomLink.setVisibility(View.GONE);
                        break;
                    case 3:
                        iMeRepairFunction1_1_Img_Font.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.my_opinion));
                        iMeRepairFunction1_1_Txt_Tittle.setText(item.getTittle());
                        iMeRepairFunction1_1_Txt_Remark.setVisibility(View.GONE);
                        iMeRepairFunction1_1_Img_Go.setVisibility(View.VISIBLE);
                        bottomLink.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        iMeRepairFunction1_1_Img_Font.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.my_userotheraccount));
                        iMeRepairFunction1_1_Txt_Tittle.setText(item.getTittle());
                        iMeRepairFunction1_1_Txt_Remark.setVisibility(View.GONE);
                        iMeRepairFunction1_1_Img_Go.setVisibility(View.VISIBLE);
                        bottomLink.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        iMeRepairFunction1_1_Img_Font.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.my_seeting));
                        iMeRepairFunction1_1_Txt_Tittle.setText(item.getTittle());
                        iMeRepairFunction1_1_Txt_Remark.setVisibility(View.GONE);
                        iMeRepairFunction1_1_Img_Go.setVisibility(View.VISIBLE);
                        bottomLink.setVisibility(View.GONE);
                        break;
                }

                break;
        }


    }


}
