/*
 * Renders profile menu entries in two row layouts, chosen by each bean's type through the
 * multi-type delegate set up in the constructor. For type 0 rows, convert switches on the bean's
 * id to pick the icon, fill the title, and decide whether the remark and the bottom view are
 * visible. Type 1 rows use a layout that convert looks up but does not fill. The type-0 row
 * container is registered for child clicks, so the caller's listener receives taps on it.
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

public class MeRepairRecycleAdapter extends BaseDelegateMultiAdapter<MeReqairFunctionBean, BaseViewHolder> {
    {
        // Registers the type-0 row container as a child-click target; it runs after super(data)
        // and before the constructor body.
        addChildClickViewIds(R.id.iMeRepairFunction1_Layout_All);
    }


    public MeRepairRecycleAdapter(List<MeReqairFunctionBean> data) {
        super(data);
        // Each bean reports its own type, so the data list decides the layout position by
        // position. For example, a bean with type 1 gets item_mereqair_function2_layout.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<MeReqairFunctionBean>() {
            @Override
            public int getItemType(List<? extends MeReqairFunctionBean> data, int position) {
                return data.get(position).getType();
            }
        });
        // Types 0 and 1 are the keys that convert's outer switch handles.
        getMultiTypeDelegate().addItemType(0, R.layout.item_mereqair_function1_layout)
                .addItemType(1, R.layout.item_mereqair_function2_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, MeReqairFunctionBean item) {
       int layoutPosition = helper.getLayoutPosition();
        switch (helper.getItemViewType()){
            case 0:
                RelativeLayout meRepairFunction1_Layout_All = helper.getView(R.id.iMeRepairFunction1_Layout_All);
                ImageView iMeRepairFunction1_Img_Font = helper.getView(R.id.iMeRepairFunction1_Img_Font);
                ImageView iMeRepairFunction1_Img_FontSign = helper.getView(R.id.iMeRepairFunction1_Img_FontSign);
                TextView iMeRepairFunction1_Txt_Tittle = helper.getView(R.id.iMeRepairFunction1_Txt_Tittle);
                TextView iMeRepairFunction1_Txt_Remark = helper.getView(R.id.iMeRepairFunction1_Txt_Remark);
                ImageView iMeRepairFunction1_Img_Go = helper.getView(R.id.iMeRepairFunction1_Img_Go);
                View bottomLink = helper.getView(R.id.iMeRepairFunction1_Link_Bottom);

                // The bean id selects the icon and the extras, and each case sets the arrow and
                // bottom view visibility because holders are recycled. Ids outside 0 to 5 match no
                // case, so the row keeps the holder's previous content.
                switch (item.getId()){
                    case 0:
                        iMeRepairFunction1_Img_Font.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.me_invitationcode));
                        iMeRepairFunction1_Txt_Tittle.setText(item.getTittle());
                        // The remark for id 0 comes from the bean's getCachNum value and is made
                        // visible.
                        iMeRepairFunction1_Txt_Remark.setText(item.getCachNum());
                        iMeRepairFunction1_Txt_Remark.setVisibility(View.VISIBLE);
                        iMeRepairFunction1_Img_Go.setVisibility(View.VISIBLE);
                        bottomLink.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        iMeRepairFunction1_Img_Font.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.my_signin));
                        iMeRepairFunction1_Txt_Tittle.setText(item.getTittle());
                        // When the sign flag is null or "", the remark is neither shown, hidden
                        // nor rewritten, so it keeps the holder's previous state.
                        if(item.getIsSign()==null || item.getIsSign().equals("")){

                        }else{
                            // "0" hides the remark; any other non-empty value, say "1", shows it
                            // with a fixed string.
                            if(item.getIsSign().equals("0")){
                                iMeRepairFunction1_Txt_Remark.setVisibility(View.GONE);
                            }else{
                                iMeRepairFunction1_Txt_Remark.setVisibility(View.VISIBLE);
                                iMeRepairFunction1_Txt_Remark.setText("可领取");
                            }
                        }
                        iMeRepairFunction1_Img_Go.setVisibility(View.VISIBLE);
                        bottomLink.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        iMeRepairFunction1_Img_Font.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.my_readhistory));
                        iMeRepairFunction1_Txt_Tittle.setText(item.getTittle());
                        iMeRepairFunction1_Txt_Remark.setVisibility(View.GONE);
                        iMeRepairFunction1_Img_Go.setVisibility(View.VISIBLE);
                        // The bottom view is hidden for ids 2 and 5 and visible for ids 0, 1, 3
                        // and 4.
                        bottomLink.setVisibility(View.GONE);
                        break;
                    case 3:
                        iMeRepairFunction1_Img_Font.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.my_opinion));
                        iMeRepairFunction1_Txt_Tittle.setText(item.getTittle());
                        iMeRepairFunction1_Txt_Remark.setVisibility(View.GONE);
                        iMeRepairFunction1_Img_Go.setVisibility(View.VISIBLE);
                        bottomLink.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        iMeRepairFunction1_Img_Font.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.my_userotheraccount));
                        iMeRepairFunction1_Txt_Tittle.setText(item.getTittle());
                        iMeRepairFunction1_Txt_Remark.setVisibility(View.GONE);
                        iMeRepairFunction1_Img_Go.setVisibility(View.VISIBLE);
                        bottomLink.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        iMeRepairFunction1_Img_Font.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.my_seeting));
                        iMeRepairFunction1_Txt_Tittle.setText(item.getTittle());
                        iMeRepairFunction1_Txt_Remark.setVisibility(View.GONE);
                        iMeRepairFunction1_Img_Go.setVisibility(View.VISIBLE);
                        bottomLink.setVisibility(View.GONE);
                        break;
                }

                break;
            case 1:
                // The type-1 layout gets no per-item data; its container is looked up, but nothing
                // is bound to it.
                RelativeLayout meRepairFunction1_Layout_All2 = helper.getView(R.id.iMeRepairFunction2_Layout_All);

                break;


        }


    }


}
