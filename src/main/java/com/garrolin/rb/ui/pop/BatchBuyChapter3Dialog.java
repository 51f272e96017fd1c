/*
 * Lets the reader buy a run of unbought, paid chapters in one purchase, starting at a given
 * chapter. onCreateView gathers those chapters, wires up the views, then asks the server for the
 * account's VIP discount. The reply fills in the balances and the price. Moving the seek bar
 * changes buyCountNum, the number of chapters bought from the start of lisChapterNoBuy, and
 * recomputes the total. The buy button reads its own label to decide whether to send the purchase
 * with that count or open the recharge page.
 */
package com.garrolin.rb.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.utils.LimitOnClickListener;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.read.database.tb.TbBookChapter;
import com.garrolin.rb.read.interfaces.AccountGetVipDiscountListener;
import com.garrolin.rb.read.interfaces.IBuyOneChapterListener;
import com.garrolin.rb.read.utils.UtilityBusiness;
import com.garrolin.rb.service.bean.AccountGetVipDiscountBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dialog listens to its own seek bar, so onProgressChanged drives the chapter count and price
 * shown.
 */
public class BatchBuyChapter3Dialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {

	SeekBar pBatchBuyChapter_SeekBar_Chapter;
	RelativeLayout pBatchBuyChapter_Layout_Dismiss,pBatchBuyChapter_Layout_Buy;
	TextView pBatchBuyChapter_Txt_ChapterName,pBatchBuyChapter_Txt_BookCurrencyBalance,pBatchBuyChapter_Txt_ReplaceCurrencyBalance;
	TextView pBatchBuyChapter_Txt_ChapterNum,pBatchBuyChapter_Txt_OriginalPrice2,pBatchBuyChapter_Txt_BuyBtnTxt;
	TextView pBatchBuyChapterTxt_Vip;
	AccountGetVipDiscountBean accountGetVipDiscountBean;
	int CurrencyInt = 0;
	Long productId=0L;
	List<TbBookChapter> lisChapter,lisChapterNoBuy;
	/**
	 * After initData, chapterSize holds the unbought chapters beyond the first 10 when there are
	 * more than 10. Otherwise it holds all of them.
	 */
	int chapterSize=0,oldPrice,bookId;
	String productName,consumeType,viewType;
	/**
	 * Base number of chapters always included: 10, or every unbought chapter when there are 10 or
	 * fewer.
	 */
	int buyCount;
	/**
	 * price first holds the per-chapter price string parsed in the constructor; onProgressChanged
	 * reuses it as the running total, so after any slider move it is a total.
	 */
	double price,price2,Currency,discountPrice,discountPrice2,discount_Double;
	/**
	 * buyCountNum is the chapter count sent to buyChapter. percentage is extra chapters per
	 * seek-bar step, and processChapter is progress times percentage.
	 */
	int buyCountNum;String buyCountNum_Str; double percentage ,processChapter;
	Context context;
	String strMsg;

	/**
	 * Leaves context, lisChapter and the prices unset, so onCreateView closes the dialog at once
	 * when built this way.
	 */
	public BatchBuyChapter3Dialog(){
		setStyle(STYLE_NORMAL,R.style.Dialog2);
	}

	public BatchBuyChapter3Dialog(Context context,int bookId,Long productId,String productName,String price,List<TbBookChapter> lis){

		setStyle(STYLE_NORMAL,R.style.Dialog2);
		this.context=context;
		this.bookId=bookId;
		this.productId=productId;
		// Double.valueOf throws NumberFormatException if the price string is not a number.
		this.price=Double.valueOf(price);
		this.price2=Double.valueOf(price);
		this.productName=productName;
		this.lisChapter=lis;

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.pop_batchbuychapter_layout, container, false);
		// Without a context, as after the no-argument constructor, the dialog closes before any
		// data is touched.
		if (context == null) {
			dismiss();
			return v;
		}
		// The seek bar must be found before initData, which may fix its progress and block its
		// touches.
		pBatchBuyChapter_SeekBar_Chapter = (SeekBar) v
				.findViewById(R.id.pBatchBuyChapter_SeekBar_Chapter);
		// Order matters: initData sets productName before initView shows it, and initListener
		// needs the views initView finds.
		initData();
		initView(v);
		initListener();
		AccountGetVipDiscount();
		return v;
	}
	private void initData() {//添加没有购买的且不免费的章节
		lisChapterNoBuy=new ArrayList<>();//新建并实例化未被购买的数组;
		viewType="2";
		consumeType="1";
		buyCount=10;
		buyCountNum=10;

		lisChapterNoBuy.clear();//清空List
		// Looks for the chapter whose id equals productId. If none matches, lisChapterNoBuy stays
		// empty.
		for(int i = 0; i < lisChapter.size(); i++) {
			if(lisChapter.get(i).chapterId == productId) {
				Log.e(".....","i:"+i+",name:"+lisChapter.get(i).chapterName);
				for(int j = i; j < lisChapter.size(); j++) {//从当前章节到最后一个章节
					// Chapters with a null flag or price, isBuy other than "0", or a price of zero
					// are skipped.
					if(lisChapter.get(j).isBuy!=null&&lisChapter.get(j).price!=null&&lisChapter.get(j).isBuy.equals("0")&&(Double.valueOf(lisChapter.get(j).price)!=0)){//isBuy为0，未被购买,并且价格不为0免费
						Log.e("未购买1111","name:"+lisChapter.get(j).chapterName+"   price:"+lisChapter.get(j).price);
						lisChapterNoBuy.add(lisChapter.get(j));//符合条件的未被章节存入数组
					}
				}
				// Only the first matching chapter starts the scan.
				break;
			}
		}
		// The title and productId move to the first chapter still to buy, which is where the
		// purchase starts.
		if (lisChapterNoBuy.size()!=0){//将从哪章开始标题给上
			productName=lisChapterNoBuy.get(0).chapterName;
			productId=lisChapterNoBuy.get(0).chapterId;//获取到最新章节的名称和id
		}
		chapterSize=lisChapterNoBuy.size();//获得未被购买章节的数量；
		Log.e("未购买的章节数量","......"+chapterSize);
// if 大于10开始: 后10章 1+0 1+1  else:全部章  1 2。。。
		if(chapterSize>10){//后+10章 起始为10，最高为总章节的数量；进度条中每一个值加一；如果scokebar值为100，说明用完了。
			chapterSize=(chapterSize-10);//去掉基础的10章
			// With 60 unbought chapters, chapterSize becomes 50 and percentage 0.5, so a full
			// slider at progress 100 adds all 50. The step math assumes a progress range of 0 to
			// 100.
			percentage=new BigDecimal((double)chapterSize/100).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//百分比
		}else if(chapterSize<=10){//购买当前章的所有章节，seekbar不能滑动
			chapterSize=chapterSize;
			// With 10 or fewer, every one is bought. percentage stays 0, and the bar is pinned at
			// 100 before the change listener is attached, so onProgressChanged is not called here.
			buyCount=chapterSize;
			pBatchBuyChapter_SeekBar_Chapter.setProgress(100);
			pBatchBuyChapter_SeekBar_Chapter.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					Log.d("ACETEST","监听");
					// Consuming every touch stops the user from dragging the bar.
					return true;
				}
			});
		}
		Log.e("-基础10章后未购买的章节数量","......"+chapterSize);
	}
	/*
	 * 初始化按钮的点击事件
	 */
	private void initListener() {
		pBatchBuyChapterTxt_Vip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ARouter.getInstance().build("/home/jsweb").withString("webTag","Me").withString("isShowTab","1").withString("htmlurl","member").navigation();
			}
		});

		pBatchBuyChapter_Layout_Dismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();//取消弹窗
			}
		});
		pBatchBuyChapter_Layout_Buy.setOnClickListener(new LimitOnClickListener() {//立即支付
			@Override
			public void onLimitClick(View v) {
				// The label text is the state. A "102" reply turns the button from confirm into
				// recharge.
				if (pBatchBuyChapter_Txt_BuyBtnTxt.getText().equals("确定")){
					// Sends the current buyCountNum, starting from productId, the first unbought
					// chapter.
					UtilityBusiness.buyChapter(viewType,consumeType,bookId,productId,buyCountNum,new IBuyOneChapterListener() {
						@Override
						public void onBuyOneChapterSuccess(RbSuccessBean successBean) {
							// Codes other than "200" and "102" leave the dialog open with no
							// message.
							if (successBean.getCode().equals("200")){
								ToastUtil.ToastMsg(context,"购买成功");
								dismiss();
							}else if (successBean.getCode().equals("102")){
								ToastUtil.ToastMsg(context,"余额不足");
								pBatchBuyChapter_Txt_BuyBtnTxt.setText("余额不足，点击充值");
							}
						}

						@Override
						public void onBuyOneChapterFail() {
							ToastUtil.ToastMsg(context,"购买失败");

						}
					});
				}else if (pBatchBuyChapter_Txt_BuyBtnTxt.getText().equals("余额不足，点击充值")){
					Map<String,Object> map = new HashMap<>();
					map.put("name","批量购买弹窗");
					map.put("title","批量购买弹窗");
					map.put("content","充值");
					// Records a top-up analytics event before opening the recharge route.
					MobclickAgent.onEventObject(context,"TopupButton",map);

					ARouter.getInstance().build("/home/recharge").withString("bookId",String.valueOf(bookId)).withString("viewType","2").navigation();
					dismiss();
				}

			}
		});
	}

	/**
	 * 获取VIP优惠信息
	 * */
	public void AccountGetVipDiscount() {
		UtilityBusiness.AccountGetVipDiscount(new AccountGetVipDiscountListener() {
			@Override
			public void onAccountGetVipDiscountSuccess(final AccountGetVipDiscountBean successBean) {
				accountGetVipDiscountBean = successBean;
				// Only a "200" reply fills in the balances and price. Otherwise the bean is set to
				// null, which makes onProgressChanged skip its price update.
				if (accountGetVipDiscountBean.getCode().equals("200")){
					accountGetVipDiscountBean = successBean;
					ReflshView();
					pBatchBuyChapter_Txt_ChapterNum.setText("后10章");

				}else {
					ToastUtil.ToastMsg(context, accountGetVipDiscountBean.getMsg());
					accountGetVipDiscountBean = null;

					pBatchBuyChapter_Txt_ChapterNum.setText("后10章");
				}
			}
			@Override
			public void onAccountGetVipDiscountFail() {
				ToastUtil.ToastMsg(context, "请求失败");
			}
		});
	}

	private void initView(View view) {
		pBatchBuyChapter_Layout_Dismiss= (RelativeLayout) view.findViewById(R.id.pBatchBuyChapter_Layout_Dismiss);
		pBatchBuyChapter_Layout_Buy= (RelativeLayout) view.findViewById(R.id.pBatchBuyChapter_Layout_Buy);
		pBatchBuyChapter_Txt_ChapterName= (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_ChapterName);
		pBatchBuyChapter_Txt_BookCurrencyBalance= (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_BookCurrencyBalance);
		pBatchBuyChapter_Txt_ReplaceCurrencyBalance= (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_ReplaceCurrencyBalance);
		pBatchBuyChapter_Txt_ChapterNum= (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_ChapterNum);
		pBatchBuyChapter_Txt_OriginalPrice2= (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_OriginalPrice2);
		pBatchBuyChapter_Txt_BuyBtnTxt= (TextView) view.findViewById(R.id.pBatchBuyChapter_Txt_BuyBtnTxt);
		pBatchBuyChapter_Txt_ChapterName.setText("起始章节："+productName);
		pBatchBuyChapterTxt_Vip = (TextView)view.findViewById(R.id.pBatchBuyChapterTxt_Vip);
		pBatchBuyChapter_SeekBar_Chapter.setOnSeekBarChangeListener(this);
		pBatchBuyChapter_Txt_ChapterNum.setText("后10章");
	}

	public void ReflshView (){
		// A discount of 0.8 gives 8.0, shown as "8.0折".
		discount_Double=Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount())*100/10;
		Currency=price*Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount());
		pBatchBuyChapter_Txt_BookCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCurrencyBalance()+"书币");
		pBatchBuyChapter_Txt_ReplaceCurrencyBalance.setText(accountGetVipDiscountBean.getData().getAccountInfo().getCouponBalance()+"代币");
		// price2 is reset here, so the discountPrice product on the next branch's first line is
		// computed from zero.
		price2=0;//原价
		if (accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelCode().equals("0")){
			//前buyCountNum章的价钱
			pBatchBuyChapterTxt_Vip.setText("成为VIP用户, 可享更多优惠");
			// The total covers the first buyCountNum unbought chapters: 10 at first, or whatever
			// the slider set if it moved before the reply came. The loop bound keeps a short list
			// within range.
			for (int i = 0; i < lisChapterNoBuy.size(); i++) {
				if(i<buyCountNum) {
					price2 += Double.valueOf(lisChapterNoBuy.get(i).price);
				}
			}
			// The sum is floored once. The VIP branch below floors each chapter instead.
			price2=Math.floor(price2);
			pBatchBuyChapter_Txt_OriginalPrice2.setText(String.valueOf(new Double(this.price2).intValue())+"书币");
		}else {
			pBatchBuyChapterTxt_Vip.setText("你已是"+accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelName()+"，享"+discount_Double+"折优惠");
			discountPrice=price2*Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount());//折扣价
			Log.e("discountPrice","discountPrice:"+discountPrice+"............");
			for (int i = 0; i < lisChapterNoBuy.size(); i++) {
				if(i<buyCountNum) {
					// Each chapter's discounted price is floored before adding: prices 15 and 15
					// at 0.8 give 12 + 12 = 24.
					price2 += (int)Math.floor(Double.valueOf(lisChapterNoBuy.get(i).price)*Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()));
				}
			}
			strMsg = "<font color=\"#eb6ea5\">折后：</font>" + String.valueOf(new Double(this.price2).intValue()) + "书币";
			pBatchBuyChapter_Txt_ChapterNum.setText("后10章");
			Spanned msgSp = Html.fromHtml(strMsg);
			pBatchBuyChapter_Txt_OriginalPrice2.setText(msgSp);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		buyCountNum=0;
		buyCountNum_Str="";//真实章节数量的字符串
		price=0;discountPrice=0;
		Log.e("buyCountNum.....:","............."+buyCountNum);

		// Example with percentage 0.5: progress 42 gives 21.0, so buyCountNum is 21 extra chapters
		// before the rounding below.
		processChapter=progress*percentage;
		buyCountNum=(int)processChapter;
		if(buyCountNum>10) {
			buyCountNum_Str=String.valueOf(buyCountNum);
			// An extra count that is already a multiple of 10, such as 20 at progress 40, is used
			// as is: 10 + 20 = 30.
			if(buyCountNum_Str.endsWith("0")) {
				buyCountNum=buyCount+(int)processChapter;
				pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
			}else if(progress!=100){
				// Keeps the last digit so the count can be rounded up to the next multiple of 10:
				// 21 becomes 21 - 1 + 10 = 30.
				buyCountNum_Str=buyCountNum_Str.substring(buyCountNum_Str.length()-1);
				// When rounding up would pass the extra-chapter count, the extra count is capped at
				// chapterSize before buyCount is added.
				if((buyCountNum-Integer.valueOf(buyCountNum_Str)+10)>chapterSize) {
					buyCountNum=buyCount+chapterSize;
					pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
				}else {
					// With chapterSize 50, 21 rounds to 30 and the total is 10 + 30 = 40. At
					// progress 98, 49 rounds to 50, which is not over the cap, giving 60.
					buyCountNum=buyCountNum-Integer.valueOf(buyCountNum_Str)+10;
					buyCountNum = buyCount + buyCountNum;
					pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
				}
			}else {
				// At progress 100 the unrounded extra count is used.
				buyCountNum=buyCount+(int)processChapter;
				pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
			}
		}else{
			if(progress!=100){
				// Up to 10 extra chapters are not rounded: progress 20 gives 10, so 10 + 10 = 20
				// chapters.
				buyCountNum = buyCount + buyCountNum;
				pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
			}else {
				buyCountNum=buyCount+(int)processChapter;
				pBatchBuyChapter_Txt_ChapterNum.setText("后" + String.valueOf(buyCountNum) + "章");
			}

		}
		//有变化，重新算价钱
		if (accountGetVipDiscountBean!=null){
			if (accountGetVipDiscountBean.getData().getAccountInfo().getVipLevelCode().equals("0")){
				for (int i = 0; i < lisChapterNoBuy.size(); i++) {
					if(i<buyCountNum) {
						price += Double.valueOf(lisChapterNoBuy.get(i).price);
					}
				}
				price=Math.floor(price);
				pBatchBuyChapter_Txt_OriginalPrice2.setText(String.valueOf(new Double(price).intValue())+"书币");
			}else {
				for (int i = 0; i < lisChapterNoBuy.size(); i++) {
					if(i<buyCountNum) {
						price += (int)Math.floor(Double.valueOf(lisChapterNoBuy.get(i).price)*Double.valueOf(accountGetVipDiscountBean.getData().getAccountInfo().getDiscount()));
					}
				}
				strMsg = "<font color=\"#eb6ea5\">折后：</font>" + String.valueOf(new Double(this.price).intValue()) + "书币";
				Spanned msgSp = Html.fromHtml(strMsg);
				pBatchBuyChapter_Txt_OriginalPrice2.setText(msgSp);
			}
		}


	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// No seek-bar case does anything when a drag ends. The count and price are already updated
		// in onProgressChanged.
		switch (seekBar.getId()) {
			case R.id.pBatchBuyChapter_SeekBar_Chapter:

				break;
			default:
				break;
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		// Runs once the dialog exists. It pins the window to the bottom at full width and clears
		// the default background so the layout's own edges show.
		Window window = getDialog().getWindow();
		//底部全宽显示
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		//去掉dialog的背景
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	/**
	 * Returns the same layout that onCreateView inflates.
	 */
	public int inflateLayoutId() {
		return R.layout.pop_batchbuychapter_layout;
	}
}
