/*
 * Drives a card-swipe screen that reveals the secret entries of one order. initData fetches an
 * encrypted list for the intent's orderId, decrypts and parses it, then builds a batch of up to
 * ten cards plus a prompt card and attaches a swipe helper. Each swipe goes through showCard,
 * which advances the unlocked counter, reloads the batch after every tenth unlock and may bounce a
 * level-400 card. The count field links the parts: it limits dragging in canMoving and decides
 * which entries the list popup shows. onDestroy stops the progress timer and the pending request.
 */
package com.ixvirel.kalazan.mobile.ui.kami.swipe;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.AesBean;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter.SwipeCallBack;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter.SwipeCardAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.adapter.SwipeCardLayoutManager;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.SwipeCardBean;
import com.ixvirel.kalazan.mobile.utils.AES;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.weight.SwipeKmPopupView;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.google.gson.reflect.TypeToken;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.utils.GsonUtil;

public class SwipeKmActivity extends BaseActivity {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_cancel)
    ShapeTextView btnCancel;
    @BindView(R.id.tv_km_list)
    ShapeTextView tvKmList;
    @BindView(R.id.tv_km_progress)
    TextView tvKmProgress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_english)
    TextView tvNameEnglish;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.viewTag)
    View viewTag;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;

    private SwipeCardAdapter adapter;
    /**
     * Number of cards unlocked so far. It is also the number of leading entries of list that the
     * popup shows.
     */
    private int count;
    private CountDownTimer countDownTimer;
    private SwipeKmPopupView swipeKmPopupView;
    /**
     * Every decrypted entry in server order. listShow holds the current batch in reverse order
     * plus, on the first load, the prompt card.
     */
    private List<SwipeCardBean.DataBean> list = new ArrayList<>();
    private List<SwipeCardBean.DataBean> listShow = new ArrayList<>();
    /**
     * A reused buffer for the popup, rebuilt from the first count entries each time the popup
     * opens.
     */
    private List<SwipeCardBean.DataBean> listOpen = new ArrayList<>();
    /**
     * Index of the ten-card batch currently loaded into listShow. It is bumped each time count
     * reaches a multiple of ten.
     */
    private int size;
    /**
     * The bounce animation for a level-400 card, kept so that a new drag can stop it.
     */
    private AnimatorSet animSet;
    /**
     * While this is true, canMoving blocks dragging.
     */
    private boolean isDance = false;
    private Disposable kmDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_swipe_km;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        getKmList();
    }

    private void getKmList() {
        // The result arrives on the main thread so the callback can touch views directly.
        // kmDisposable is kept so onDestroy can drop the request.
        kmDisposable = RxHttp.get("/app/order/V2/getOrderSecretList")
                .add("id",getIntent().getStringExtra("orderId"))
                .asClass(AesBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Any other code, or a payload not marked secured, only shows the server
                    // message and leaves the cards unbuilt.
                    if(bean.getCode() == 200 && bean.isIsSecured()) {
                        // Decryption and parsing failures thrown inside this callback are passed
                        // by RxJava to the error callback below, so they show the generic network
                        // error toast.
                        String s = AES.aesDecrypt(bean.getData());
                        Log.e("rx", "ok");
                        // throws if the decrypted data is not a JSON array
                        new JSONArray(s);
                        List<SwipeCardBean.DataBean> listData = GsonUtil.fromJson(s, new TypeToken<List<SwipeCardBean.DataBean>>() {
                        }.getType());
                        // An extra prompt card, with rareLevel 500 and the drag hint as its name,
                        // added after the real entries.
                        SwipeCardBean.DataBean dataBean = new SwipeCardBean.DataBean();
                        dataBean.setRareLevel("500");
                        dataBean.setSecretName("*拖动卡片解锁卡密");
                        list.addAll(listData);
                        // Only the first ten entries go into the first batch, in reverse. For 25
                        // entries listShow gets indices 9 down to 0; with 10 or fewer, all entries
                        // are copied and reversed.
                        if (list.size() > 10){
                            for(int i=9 ; i >=0 ; i--){
                                listShow.add(list.get(i));
                            }
                        }else {
                            listShow.addAll(list);
                            Collections.reverse(listShow);
                        }
                        listShow.add(dataBean);
                        initRecyclerView();
                        // The counter starts at 0 over the full entry count, for example 0/25, not
                        // over the batch size.
                        tvNumber.setText("0/"+list.size());
                        tvName.setText("*拖动卡片解锁卡密");
                        llProgress.setVisibility(View.GONE);
                    }else {
                        ToastUtils.show(bean.getMsg());
                    }
                },e -> {
                    Log.e("rx", "error: "+e.getMessage() );
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    private void initProgress() {
        //实例化CountDownTimer对象
        countDownTimer = new CountDownTimer(2 * 1000, 1 * 1000) {
            public void onTick(long millisUntilFinished) {

                // Shows 100 minus 40 for each whole second left: 1 whole second remaining gives
                // 60%, and 0 gives 100%. onFinish does nothing, so the last tick's text stays on
                // screen.
                tvKmProgress.setText("卡密即将开启(" + (100-((millisUntilFinished / 1000)*40)) + "%)");
            }

            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    private void initRecyclerView() {
        // The layout manager receives this activity and the same batch list that the adapter
        // shows.
        SwipeCardLayoutManager manager = new SwipeCardLayoutManager(this, this,listShow);
        recycleView.setLayoutManager(manager);
        adapter = new SwipeCardAdapter(listShow);
        recycleView.setAdapter(adapter);
        // Both counters reset whenever the cards are rebuilt.
        count = 0;
        size = 0;
        SwipeCallBack callback = new SwipeCallBack(new SwipeCallBack.OnSwipedClickCallBack() {
            @Override
            public void onSwipedCallBack(RecyclerView.ViewHolder holder, int direction) {
                showCard(holder);
            }

            @Override
            public void onMoving(boolean isMoving) {
                // Starting a drag ends and cancels any running bounce, so a card is not animated
                // while it is being moved.
                if(isMoving) {
                    if (animSet != null && animSet.isRunning()) {
                        animSet.end();
                        animSet.cancel();
                    }
                }
            }

            @Override
            public boolean canMoving() {
                // Dragging is refused while isDance is set, or once every entry has been unlocked,
                // for example after 25 unlocks out of 25.
                if (isDance){
                    return false;
                }
                if (count < list.size()){
                    return true;
                }else {
                    return false;
                }
            }
        });
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recycleView);
        // The progress label timer starts only after the cards are ready.
        initProgress();
    }

    @OnClick({R.id.btn_cancel, R.id.tv_km_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.tv_km_list:
                // Entries at indices below count are the ones already unlocked, so only those are
                // offered in the popup.
                listOpen.clear();
                for(int i = 0 ; i < count ; i++){
                    listOpen.add(list.get(i));
                }
                showPop(listOpen);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks and drops the request, so neither writes to the views of a destroyed
        // activity.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        if (kmDisposable != null && !kmDisposable.isDisposed()){
            kmDisposable.dispose();
        }
    }

    /**
     * The parameter shadows the list field, so both listeners work on the list passed in.
     */
    private void showPop(List<SwipeCardBean.DataBean> list) {
        swipeKmPopupView = new SwipeKmPopupView(this, list, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The first listener restores the order of the list passed in.
                swipeKmPopupView.setNewList(list);
            }
        }, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Sorts a copy so the passed list keeps its order for the other listener.
                // rareLevel is compared as text in descending order, so "500" comes before "400".
                ArrayList<SwipeCardBean.DataBean> temp = new ArrayList<>(list);
                Collections.sort(temp, new Comparator<SwipeCardBean.DataBean>() {
                    @Override
                    public int compare(SwipeCardBean.DataBean o1, SwipeCardBean.DataBean o2) {
                        return o2.getRareLevel().compareTo(o1.getRareLevel());
                    }
                });
                swipeKmPopupView.setNewList(temp);
            }
        });
        // The popup is destroyed when dismissed, so each open builds a fresh one.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(swipeKmPopupView).show();
    }

    private void showCard (RecyclerView.ViewHolder holder) {
        // Any swipe reveals the bottom buttons.
        llBottom.setVisibility(View.VISIBLE);
        // A swipe at adapter position 0 hides the counter and the name instead of advancing count.
        if (holder.getAdapterPosition() != 0){
            tvNumber.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            count++;
            tvNumber.setText(count+"/"+list.size());
            if (count <= list.size()){
                // count is 1-based after the increment, so count-1 indexes the entry just
                // unlocked.
                tvName.setText(list.get(count-1).getSecretName());
            }
        }else {
            tvNumber.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
        }
        // After every tenth unlock the next batch is loaded in reverse. At count 10, size becomes
        // 1; with 25 entries the loop takes indices 19 down to 9, and with 15 entries it takes 14
        // down to 9.
        if (count % 10 == 0){
            size = size + 1;
            if (size > 0){
                listShow.clear();
                if (list.size() >= (((size+1)*10))){
                    for(int i = (size+1)*10 - 1; i >= ((size*10)-1) ;i--){
                        listShow.add(list.get(i));
                    }
                }else {
                    for(int i = list.size() - 1 ; i >= ((size*10)-1) ; i--){
                        listShow.add(list.get(i));
                    }
                }
                // The adapter gets the rebuilt list and is redrawn in full.
                adapter.setNewInstance(listShow);
                adapter.notifyDataSetChanged();
            }
        }
        // The card two positions below the swiped one is checked. When its rareLevel is "400", its
        // rl_pop view bounces up 100 pixels and back over two seconds.
        if (listShow.size() >= 2 && holder.getAdapterPosition() > 1){
            if (StringUtils.isNotBlank(listShow.get(holder.getAdapterPosition()-2).getRareLevel()) &&
                    listShow.get(holder.getAdapterPosition()-2).getRareLevel().equals("400")){
                ObjectAnimator moveIn = ObjectAnimator.ofFloat(adapter.getViewByPosition(holder.getAdapterPosition()-2,R.id.rl_pop ), "translationY", 0f, -100f,0f);
                animSet = new AnimatorSet();
                animSet.setDuration(2000);
                animSet.setInterpolator(new BounceInterpolator());
                animSet.play(moveIn);
                animSet.start();
            }
        }
    }

    /**
     * Clears isDance two seconds after the call, which lets canMoving allow drags again.
     */
    private void timeCount() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                isDance = false;
            }
        },2000);
    }

    /**
     * Public setter for the flag read by canMoving. Passing true blocks dragging until the flag is
     * cleared here or by timeCount.
     */
    public void setDance(boolean isDance){
        this.isDance = isDance;
    }

}
