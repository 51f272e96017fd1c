/*
 * Screen where the user types a four-digit SMS code for the phone number in mobile, and is logged
 * in once all four digits are present. Typed characters are taken out of a hidden EditText into
 * the codes list and shown one per box by showCode or deleteCode. setColor or deleteColor then
 * outlines the next empty box with color_focus. A full list of four triggers
 * mPresenter.LoginPhone, and the presenter reports back through LoginPhoneReturn,
 * LoginPhoneOnerrowReturn, wechatGetSmsSendReturn and wechatGetSmsSendOerrow. A resend countdown
 * starts at 60 seconds when the screen opens and is registered under countTag, so countEnd can
 * cancel it.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fm.openinstall.OpenInstall;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.garrolin.rb.MainRbActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.iview.SendCodeLoginIView;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.StringUtils;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.usercenter.ui.activity.LoginPhoneActivity;
import com.garrolin.rb.jd_user.usercenter.ui.activity.OneKeyLoginActivity;
import com.garrolin.rb.presenter.SendCodePresenter;
import com.garrolin.rb.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/home/rbsendcode")
public class RbSendCodeActivity extends BaseMvpActivity<SendCodePresenter> implements SendCodeLoginIView {

    /**
     * Optional extra filled by the ARouter injector. When it is null, a successful login returns
     * to MainRbActivity; otherwise the login screens are finished instead.
     */
    @Autowired
    String intent_ReadDetailTag;
    /**
     * Phone number shown at the top, and sent with both the code request and the login request.
     */
    @Autowired
    String mobile;

    /**
     * Key under which the countdown subscription is registered with setRequestTag, so countEnd can
     * dispose it through cancelRequest.
     */
    String countTag = "user_login_countingdown";
    /**
     * Rebuilt and subscribed again on every countingDown call.
     */
    Observable<Long> observable;
    Observer<Long> observer;

    /**
     * color_default outlines idle boxes, and color_focus outlines the box that takes the next
     * digit.
     */
    int color_default;
    int color_focus;
    /**
     * Background drawables of the four box views, taken in initData; changing their stroke
     * recolours the box outline on screen. The isShow flags record which box currently holds the
     * focus outline.
     */
    GradientDrawable gd_Code1;
    boolean isShow_Code1;
    GradientDrawable gd_Code2;
    boolean isShow_Code2;
    GradientDrawable gd_Code3;
    boolean isShow_Code3;
    GradientDrawable gd_Code4;
    boolean isShow_Code4;

    @BindView(R.id.aSendCodeLogin_Txt_Phone)
    TextView aSendCodeLogin_Txt_Phone;
    @BindView(R.id.aSendCodeLogin_Txt_SendCode)
    TextView aSendCodeLogin_Txt_SendCode;
    @BindView(R.id.aSendCodeLogin_Txt_SendCodeDown)
    TextView aSendCodeLogin_Txt_SendCodeDown;

    @BindView(R.id.aSendCodeLogin_Txt_Code1)
    TextView aSendCodeLogin_Txt_Code1;
    @BindView(R.id.aSendCodeLogin_Txt_Code2)
    TextView aSendCodeLogin_Txt_Code2;
    @BindView(R.id.aSendCodeLogin_Txt_Code3)
    TextView aSendCodeLogin_Txt_Code3;
    @BindView(R.id.aSendCodeLogin_Txt_Code4)
    TextView aSendCodeLogin_Txt_Code4;

    @BindView(R.id.aSendCodeLogin_View_Code1)
    View aSendCodeLogin_View_Code1;
    @BindView(R.id.aSendCodeLogin_View_Code2)
    View aSendCodeLogin_View_Code2;
    @BindView(R.id.aSendCodeLogin_View_Code3)
    View aSendCodeLogin_View_Code3;
    @BindView(R.id.aSendCodeLogin_View_Code4)
    View aSendCodeLogin_View_Code4;
    /**
     * Input field that receives the typed digits; its text is cleared after every change, so each
     * keystroke arrives as new text.
     */
    @BindView(R.id.aSendCodeLogin_et_code)
    EditText aSendCodeLogin_et_code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rb_send_code;
    }

    @Override
    public void afterViews() {
        mPresenter = new SendCodePresenter(this);
        mPresenter.mView = this;
        // initData must run before initView, because initView calls showCode, which sets strokes
        // on the drawables that initData reads from the box backgrounds.
        initData();
        initView();
        // Starts the 60-second resend countdown as soon as the screen opens, keeping the send
        // button disabled until the count reaches 0.
        countingDown(60);

        // Focuses the input field so that the keyboard, set below to always show, types into it
        // straight away.
        aSendCodeLogin_et_code.setFocusable(true);
        aSendCodeLogin_et_code.setFocusableInTouchMode(true);
        aSendCodeLogin_et_code.requestFocus();
        //设置软键盘为自动弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    InputMethodManager imm;
    private void initListener(){
        aSendCodeLogin_et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Moves whatever was typed into codes and empties the field. Clearing the text
            // re-enters this callback with an empty Editable, which the length check turns away,
            // so nothing is added twice.
            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("sss",editable.length()+",");
                if(editable == null || editable.length() <= 0) {
                    return;
                }
                // The field is emptied even when four digits are already stored, so input past the
                // fourth digit is dropped.
                aSendCodeLogin_et_code.setText("");
                // Input of one to three characters is appended. For example, with 3 digits already
                // stored, a 2-character paste "57" adds both and gives 5 entries, which the loop
                // below trims to 4.
                if(codes.size() < 4){
                    if(editable.length()==1){
                        codes.add(editable.toString());
                    }else if(editable.length()==2){
                        codes.add(editable.toString().substring(0,1));
                        codes.add(editable.toString().substring(1,2));
                    }else if(editable.length()==3){
                        codes.add(editable.toString().substring(0,1));
                        codes.add(editable.toString().substring(1,2));
                        codes.add(editable.toString().substring(2,3));
                    }else{
                        // Four or more characters replace the whole list: the first three
                        // characters become three entries, and everything from index 3 on becomes
                        // the fourth.
                        codes.clear();
                        codes.add(editable.toString().substring(0,1));
                        codes.add(editable.toString().substring(1,2));
                        codes.add(editable.toString().substring(2,3));
                        codes.add(editable.toString().substring(3));
                        Log.e("codesSize",","+codes.size());
                        for (int i = 0; i< codes.size(); i++){
                            Log.e("codes:"+i,","+codes.get(i));
                        }
                    }
                    // Caps the list at four entries by dropping the newest ones.
                    while(codes.size() > 4){
                        codes.remove(codes.size() - 1);
                    }
                    showCode();
                }
            }
        });
        aSendCodeLogin_et_code.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on delete only on key down, removing the last stored digit. The event is
                // consumed only when there was a digit to remove; otherwise it falls through to
                // default handling.
                if(keyCode == KeyEvent.KEYCODE_DEL){
                    if(event.getAction() == KeyEvent.ACTION_DOWN){
                        if(codes.size() > 0){
                            codes.remove(codes.size() - 1);
                            deleteCode();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Text last shown in each box. showCode only overwrites boxes that have a digit, so deleteCode
     * and LoginPhoneOnerrowReturn must blank them explicitly.
     */
    String strCode1 = "";
    String strCode2 = "";
    String strCode3 = "";
    String strCode4 = "";
    /**
     * Entered digits in order, at most four; every display and highlight method reads its size.
     */
    private List<String> codes = new ArrayList<>();
    /**
     * Copies the first codes.size() entries into strCode1..4, then updates the outlines. For
     * example, two digits fill boxes 1 and 2, and boxes 3 and 4 keep their previous text.
     */
    private void showCode(){
        Log.e("size:",","+codes.size());
        if(codes.size() >= 1 ){
            strCode1 = codes.get(0);
        }
        if(codes.size() >= 2 ){
            strCode2 = codes.get(1);
        }
        if(codes.size() >= 3 ){
            strCode3 = codes.get(2);
        }
        if(codes.size() >= 4 ){
            strCode4 = codes.get(3);
        }
        aSendCodeLogin_Txt_Code1.setText(strCode1);
        aSendCodeLogin_Txt_Code2.setText(strCode2);
        aSendCodeLogin_Txt_Code3.setText(strCode3);
        aSendCodeLogin_Txt_Code4.setText(strCode4);

        setColor();
    }
    /**
     * Resets all four outlines to color_default, then outlines box codes.size()+1 with
     * color_focus: size 0 highlights box 1, and size 3 highlights box 4. At size 4 nothing is
     * highlighted, and the digits are joined (e.g. "1","2","3","4" into "1234") and sent with
     * mobile to the presenter's LoginPhone.
     */
    private void setColor(){
        gd_Code1.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
        gd_Code2.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
        gd_Code3.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
        gd_Code4.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);

        isShow_Code1 = false;
        isShow_Code2 = false;
        isShow_Code3 = false;
        isShow_Code4 = false;

        if(codes.size() == 0){
            gd_Code1.setStroke(ViewUtils.dip2px(this, 0.5f), color_focus);
            isShow_Code1 = true;
        }
        if(codes.size() == 1){
            gd_Code2.setStroke(ViewUtils.dip2px(this, 0.5f), color_focus);
            isShow_Code2 = true;
        }
        if(codes.size() == 2){
            gd_Code3.setStroke(ViewUtils.dip2px(this, 0.5f), color_focus);
            isShow_Code3 = true;
        }
        if(codes.size() == 3){
            gd_Code4.setStroke(ViewUtils.dip2px(this, 0.5f), color_focus);
            isShow_Code4 = true;
        }

        if(codes.size() == 4){
            mPresenter.LoginPhone(mobile,codes.get(0) + codes.get(1) + codes.get(2) + codes.get(3));
        }
    }

    /**
     * Called after the key listener removes the last digit. With n digits left it blanks box n+1
     * (e.g. 2 left clears box 3), then rewrites all four boxes.
     */
    private void deleteCode(){
        Log.e("size:",","+codes.size());
        if(codes.size() == 3 ){
            strCode4 = "";
        }
        if(codes.size() == 2 ){
            strCode3 = "";
        }
        if(codes.size() == 1){
            strCode2 = "";
        }
        if(codes.size() == 0){
            strCode1 = "";
        }
        aSendCodeLogin_Txt_Code1.setText(strCode1);
        aSendCodeLogin_Txt_Code2.setText(strCode2);
        aSendCodeLogin_Txt_Code3.setText(strCode3);
        aSendCodeLogin_Txt_Code4.setText(strCode4);

        deleteColor();
    }
    /**
     * Uses the same highlight rule as setColor, outlining box codes.size()+1, but never submits a
     * login, since the list has just shrunk below four.
     */
    private void deleteColor(){
        gd_Code1.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
        gd_Code2.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
        gd_Code3.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
        gd_Code4.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);

        isShow_Code1 = false;
        isShow_Code2 = false;
        isShow_Code3 = false;
        isShow_Code4 = false;
        if(codes.size() == 3){
            gd_Code1.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
            gd_Code2.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
            gd_Code3.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
            gd_Code4.setStroke(ViewUtils.dip2px(this, 0.5f), color_focus);
            isShow_Code1 = false;
            isShow_Code2 = false;
            isShow_Code3 = false;
            isShow_Code4 = true;
        }
        if(codes.size() == 2){
            gd_Code1.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
            gd_Code2.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
            gd_Code3.setStroke(ViewUtils.dip2px(this, 0.5f), color_focus);
            gd_Code4.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
            isShow_Code1 = false;
            isShow_Code2 = false;
            isShow_Code3 = true;
            isShow_Code4 = false;
        }
        if(codes.size() == 1){
            gd_Code1.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
            gd_Code2.setStroke(ViewUtils.dip2px(this, 0.5f), color_focus);
            gd_Code3.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
            gd_Code4.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
            isShow_Code1 = false;
            isShow_Code2 = true;
            isShow_Code3 = false;
            isShow_Code4 = false;
        }
        if(codes.size() == 0){
            gd_Code1.setStroke(ViewUtils.dip2px(this, 0.5f), color_focus);
            gd_Code2.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
            gd_Code3.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
            gd_Code4.setStroke(ViewUtils.dip2px(this, 0.5f), color_default);
            isShow_Code1 = true;
            isShow_Code2 = false;
            isShow_Code3 = false;
            isShow_Code4 = false;
        }
    }

    /**
     * Shows the phone number, installs the input listeners and draws the initial state, where
     * codes is empty and box 1 is outlined.
     */
    private void initView() {
        aSendCodeLogin_Txt_Phone.setText(mobile);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        initListener();
        showCode();
    }

    /**
     * Casts each box background to GradientDrawable, so the layout must give those views a
     * shape-drawable background, or the cast throws ClassCastException.
     */
    public void initData(){
        color_default = Color.parseColor("#C3C3C3");
        color_focus =  Color.parseColor("#EB6EA5");
        gd_Code1 = (GradientDrawable) aSendCodeLogin_View_Code1.getBackground();
        isShow_Code1 = false;
        gd_Code2 = (GradientDrawable) aSendCodeLogin_View_Code2.getBackground();
        isShow_Code2 = false;
        gd_Code3 = (GradientDrawable) aSendCodeLogin_View_Code3.getBackground();
        isShow_Code3 = false;
        gd_Code4 = (GradientDrawable) aSendCodeLogin_View_Code4.getBackground();
        isShow_Code4 = false;
    }

    @OnClick(R.id.aSendCode_Img_Back)
    public void aSendCode_Img_Back(){
        finish();
    }
    /**
     * Asks the presenter to send a new code to mobile. A successful send comes back through
     * wechatGetSmsSendReturn, and a failure through wechatGetSmsSendOerrow.
     */
    @OnClick(R.id.aSendCodeLogin_Txt_SendCode)
    public void aSendCodeLogin_Txt_SendCode(){
        mPresenter.LoginGetPhoneCode(mobile, "1");
    }

    /**
     * Restarts the countdown with the length reported for the new code.
     */
    @Override
    public void wechatGetSmsSendReturn(int intData) {
        countingDown(intData);
    }
    @Override
    public void wechatGetSmsSendOerrow(String strMsg) {
        countEnd(strMsg);
    }

    /**
     * Successful login: reports the registration to OpenInstall, then closes this flow. Without
     * intent_ReadDetailTag, the user returns to an existing MainRbActivity; if there is none, the
     * /home/MAINREPAIR route is opened first and the return happens once it arrives. With the tag,
     * the one-key, phone and code login screens are finished.
     */
    @Override
    public void LoginPhoneReturn(RBUserInfoBean callbackBean) {
        OpenInstall.reportRegister();
        if(intent_ReadDetailTag == null){
            if(isHaveHomeActivitys(MainRbActivity.class)){
                finishActivityBackHome(MainRbActivity.class);
            }else{
                NavCallback mResultCallback = new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finishActivityBackHome(MainRbActivity.class);
                    }
                };
                ARouter.getInstance().build("/home/MAINREPAIR").navigation(this, mResultCallback);
            }
        }else{
            finishActivity(OneKeyLoginActivity.class);
            finishActivity(LoginPhoneActivity.class);
            finishActivity(RbSendCodeActivity.class);
        }
    }

    @Override
    public void LoginPhoneOnerrowReturn() {
        // Failed login: clears the field, the digit list and all four boxes, and setColor outlines
        // box 1 again so the user can retype. With an empty list, no new login is sent.
        aSendCodeLogin_et_code.setText("");
        codes.clear();
        strCode1 = "";
        strCode2 = "";
        strCode3 = "";
        strCode4 = "";
        aSendCodeLogin_Txt_Code1.setText(strCode1);
        aSendCodeLogin_Txt_Code2.setText(strCode2);
        aSendCodeLogin_Txt_Code3.setText(strCode3);
        aSendCodeLogin_Txt_Code4.setText(strCode4);
        setColor();
    }


    /**
     * 倒计时功能
     * @return false 取消执行
     * @param count
     */
    public boolean countingDown(int count){
        // Disables the send button first; a count below 1 re-enables it and returns false without
        // starting a timer. Exceptions from the RxView consumers are printed, and the timer still
        // starts.
        try {
            RxView.enabled(aSendCodeLogin_Txt_SendCode).accept(false);
            RxView.selected(aSendCodeLogin_Txt_SendCode).accept(false);
            if(count < 1){
                RxView.enabled(aSendCodeLogin_Txt_SendCode).accept(true);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Emits once per second on the io scheduler, count times, mapping each tick index to the
        // seconds left. For count 60, the first tick (0) gives 59 and the last (59) gives 0.
        // Results are delivered on the main thread because onNext touches views.
        observable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .take(count)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return count - (aLong + 1L);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observer = new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription under countTag so countEnd can cancel it.
                setRequestTag(countTag, d);
            }

            @Override
            public void onNext(Long aLong) {
                try {
                    // At 0 the seconds label is hidden and the send button is recoloured, enabled
                    // and selected. Above 0 the label shows the remaining seconds, e.g. "42s".
                    if(aLong == 0){
                        aSendCodeLogin_Txt_SendCodeDown.setVisibility(View.GONE);
                        aSendCodeLogin_Txt_SendCode.setTextColor(getResources().getColor(R.color.color_FF2E5A));
                        RxView.enabled(aSendCodeLogin_Txt_SendCode).accept(true);
                        RxView.selected(aSendCodeLogin_Txt_SendCode).accept(true);
                    }else{
                        aSendCodeLogin_Txt_SendCodeDown.setVisibility(View.VISIBLE);
                        aSendCodeLogin_Txt_SendCode.setTextColor(getResources().getColor(R.color.color_999999));
                        RxTextView.text(aSendCodeLogin_Txt_SendCodeDown).accept(aLong+"s");
                    }
                }catch (Exception javaException){
                    javaException.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Timer errors are only shown as a toast; the send button is left in whatever
                // state it had.
                ToastUtil.ToastMsg(RbSendCodeActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribe(observer);
        return true;
    }
    /**
     * 提示信息并结束倒计时
     * @return false 取消执行
     * @param strMsg
     */
    public boolean countEnd(String strMsg){
        // With an empty message nothing is changed and false is returned, so the countdown keeps
        // running.
        if(StringUtils.isNotEmpty(strMsg)){
            ToastUtil.ToastMsg(this, strMsg);
        }else{
            return false;
        }
        try {
            // Disposes the running timer, then restores the send button's colour and enabled state
            // and hides the seconds label.
            cancelRequest(countTag);
            aSendCodeLogin_Txt_SendCode.setTextColor(getResources().getColor(R.color.color_FF2E5A));
            aSendCodeLogin_Txt_SendCodeDown.setVisibility(View.GONE);
            RxView.enabled(aSendCodeLogin_Txt_SendCode).accept(true);
        } catch (Exception e) {
            ToastUtil.ToastMsg(this, e.getMessage());
        }
        return true;
    }
}
