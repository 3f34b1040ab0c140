/*
 * Shows the list of saved remotes from the RemoteDBDao store and sends taps to the matching
 * control or edit screen. initView binds the views and checks the infrared emitter once. Every
 * onResume reloads all rows into the static remoteData list through select, then builds a fresh
 * adapter over that same list. Long presses open a bottom sheet whose delete, edit and pin actions
 * change storage through MyApplication and then change remoteData in place, so the adapter only
 * needs notifyDataSetChanged. Back presses open a confirm dialog whose negative button ends the
 * process.
 */
package com.obrevia.redremote.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.google.gson.Gson;
import com.obrevia.redremote.AirConditiAdapter.AirConditiAdapter;
import com.obrevia.redremote.MyCenterActivity.MyCenterActivity;
import com.obrevia.redremote.R;
import com.obrevia.redremote.aircond.AirControlDetailActivity;
import com.obrevia.redremote.aircond.CompileAirCongActivity;
import com.obrevia.redremote.bean.RemoteDB;
import com.obrevia.redremote.box.BoxControlDetailActivity;
import com.obrevia.redremote.data.MyApplication;
import com.obrevia.redremote.fan.CompileFanControlActivity;
import com.obrevia.redremote.fan.FanControlDetailActivity;
import com.obrevia.redremote.gen.RemoteDBDao;
import com.obrevia.redremote.tv.CompileTvControlActivity;
import com.obrevia.util.MySharedPreferences;
import com.obrevia.util.ToastUtils;
import com.obrevia.util.VibrateHelp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Needs API 19 because initView uses ConsumerIrManager and CONSUMER_IR_SERVICE.
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class HomeActivity extends BaseHomeActivity {

    @BindView(R.id.id_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_title_bar_right_tv)
    TextView layoutTitleBarRightTv;
    @BindView(R.id.nonefac)
    TextView noRemoteText;
    @BindView(R.id.butom)
    LinearLayout bottomBar;
    @BindView(R.id.animation)
    LottieAnimationView head;

    @BindView(R.id.header)
    RecyclerViewHeader recyclerHeader;
    @BindView(R.id.layout_title_bar_title_tv)
    TextView layoutTitleBarTitleTv;

    private JSONObject mJsonObj;
    Gson gson;
    /**
     * Static list shared by the adapter and every handler here. select swaps in a new list from
     * dao.loadAll before onResume builds the adapter. Later sort, pin and delete steps change this
     * same list in place, so adapter positions keep indexing it.
     */
    public static List<RemoteDB> remoteData = new ArrayList<RemoteDB>();
    private RemoteDBDao dao;
    private AirConditiAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    Intent intent;

    private List<ResolveInfo> apps = new ArrayList<>();


    private ConsumerIrManager irManager;
    /**
     * Holds the hasIrEmitter result; it stays false when there is no emitter or when the check
     * throws.
     */
    boolean hasIrEmitter;
    /**
     * Set by exit on the first call and cleared by mHandler 2000 ms later; a second exit call
     * while it is true ends the process.
     */
    boolean isExit;
    private final int VIBRATE_TIME = 60;// 震动60毫秒
    // 创建退出对话框
    public void showNormalDialog(Context context) {
        // @setTitle 设置对话框标题
        // @setMessage 设置对话框消息提示
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        normalDialog.setTitle("提示信息");
        normalDialog.setMessage("您确定不在看看本应用吗？");
        normalDialog.setPositiveButton("再看看",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("不看了",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes this screen and then stops the whole process with status 0.
                        finish();
                        System.exit(0);

                    }
                });
        // 显示
        normalDialog.show();
    }


    @Override
    public void initView() {
        // Must run before ButterKnife.bind, which looks the annotated ids up in this content view
        // and throws if any is missing.
        setContentView(R.layout.homelayout);
        ButterKnife.bind(this);
        // DAO taken from the application's session; select reads every row through it on each
        // resume.
        dao = MyApplication.getInstance().getSession().getRemoteDBDao();
        // Plays the header animation once; onResume plays it again each time the screen returns.
        head.loop(false);
        head.playAnimation();
        mRecyclerView = findViewById(R.id.id_recyclerview);


        // Both views use this activity as their click listener, and ViewClick below switches on
        // their ids.
        findViewById(R.id.mycenter).setOnClickListener(this);
        layoutTitleBarRightTv.setOnClickListener(this);


        // getSystemService returns null when the device has no such service. The
        // NullPointerException from hasIrEmitter then lands in the catch below and shows the same
        // toast as a missing emitter.
        irManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
        //判断系统版本是否支持
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                //判断手机是否支持红外功能
                if (!irManager.hasIrEmitter()) {
                    ToastUtils.showToast(this, "本应用解锁后，支持无红外，请多尝试");
                } else {
                    // Only reached when the emitter check passed, so hasIrEmitter is true here and
                    // the ready toast always shows.
                    hasIrEmitter = irManager.hasIrEmitter();
                    if (hasIrEmitter) {
                        ToastUtils.showToast(this, "红外设备就绪");
                    }

                }

            } catch (Exception e) {
                ToastUtils.showToast(this, "本应用解锁后，支持无红外，请多尝试");
            }
        }

    }


    /**
     * Queries every activity that declares MAIN with the LAUNCHER category, stores the result in
     * apps, and logs each one's label, package and class name.
     */
    private void loadApps() {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        apps = getPackageManager().queryIntentActivities(intent, 0);
        for (int i = 0; i < apps.size(); i++) {
            ResolveInfo info = apps.get(i);
            String packageName = info.activityInfo.packageName;
            CharSequence cls = info.activityInfo.name;
            CharSequence name = info.activityInfo.loadLabel(getPackageManager());
            Log.e("ddddddd", name + "----" + packageName + "----" + cls);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        head.playAnimation();

        // Reloads remoteData before the adapter is built, so the new adapter wraps the fresh list
        // rather than the one from the previous resume.
        select();

        System.out.println("屏幕高度" + com.obrevia.util.Utils.getScreenHeight(this));
        System.out.println("转换dp" + com.obrevia.util.Utils.px2dip(this, com.obrevia.util.Utils.getScreenHeight(this)));

        // A new adapter and layout manager are made on every resume, so the click listener below
        // is set again each time on the new adapter.
        mAdapter = new AirConditiAdapter(HomeActivity.this, remoteData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        // 设置 Recyclerview 样式(线性展示)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置 Recyclerview adapter
        mRecyclerView.setAdapter(mAdapter);
        // Attaches the header only after the layout manager and adapter are set on the list.
        recyclerHeader.attachTo(mRecyclerView);
        mAdapter.notifyDataSetChanged();
        //添加监听
        mAdapter.setOnItemClickLitener(new AirConditiAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击震动
                if (MySharedPreferences.getInstance(HomeActivity.this).getIsVibrate()) {
                    VibrateHelp.vSimple(view.getContext(), VIBRATE_TIME);
                } else {
                    VibrateHelp.stop();
                }
                // The type code picks the screen: "1" opens AirControlDetailActivity, "2"
                // BoxControlDetailActivity and "3" FanControlDetailActivity, each with types=1 and
                // the row as mdata. Any other code does nothing, and getType must not return null.
                RemoteDB data = remoteData.get(position);
                if (data.getType().equals("2")) {
                    intent = new Intent(HomeActivity.this, BoxControlDetailActivity.class);
                    intent.putExtra("types", "1");
                    intent.putExtra("mdata", data);
                    startActivity(intent);
                } else if (data.getType().equals("3")) {
                    intent = new Intent(HomeActivity.this, FanControlDetailActivity.class);
                    intent.putExtra("types", "1");
                    intent.putExtra("mdata", data);

                    startActivity(intent);
                } else if (data.getType().equals("1")) {
                    intent = new Intent(HomeActivity.this, AirControlDetailActivity.class);
                    intent.putExtra("types", "1");
                    intent.putExtra("mdata", data);

                    startActivity(intent);
                }


            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (MySharedPreferences.getInstance(HomeActivity.this).getIsVibrate()) {
                    VibrateHelp.vSimple(view.getContext(), VIBRATE_TIME);
                } else {
                    VibrateHelp.stop();
                }
                // Passes both the row and its adapter position, so a later delete removes that
                // same index from remoteData.
                showBottomDialog(remoteData.get(position), position);

            }
        });

    }

    @Override
    public void initData() {

    }

    /**
     * Sorts in place using RemoteDB's own ordering; the adapter holds this same list, so a notify
     * is enough.
     */
    private void refreshView() {
        Collections.sort(remoteData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces remoteData with every stored row. It then switches between the empty label and the
     * list, and sets the bottom bar colour to match.
     */
    private void select() {

        remoteData = dao.loadAll();
        if (remoteData.size() == 0) {
            System.out.println("查询为空");
            noRemoteText.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            bottomBar.setBackgroundColor(getResources().getColor(R.color.greens));


        } else {
            noRemoteText.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            bottomBar.setBackgroundColor(getResources().getColor(R.color.colorAccent));


            //这是遍历输出
            String userName = "";
            // Builds a comma-joined name string for the log. The list is sorted as soon as a row
            // with stick == 1 is met, so with no pinned row it keeps the order loadAll returned.
            // Example: names A and B give "A,B," after the second pass.
            for (int i = 0; i < remoteData.size(); i++) {
                userName = userName + remoteData.get(i).getName() + ",";
                if (remoteData.get(i).getStick() == 1) {

                    Collections.sort(remoteData);
                }
                System.out.println("\n userName:" + userName);
            }

        }


    }


    /**
     * Dispatches by view id: the title-bar right text opens AddredremoteActivity and the mycenter
     * view opens MyCenterActivity; other ids do nothing.
     */
    @Override
    public void ViewClick(View v) {
        switch (v.getId()) {

            case R.id.layout_title_bar_right_tv:
                //添加
                intent = new Intent(this, AddredremoteActivity.class);
                startActivity(intent);

                break;
            case R.id.mycenter:
                //我的
                intent = new Intent(this, MyCenterActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void dataAdd() {

    }


    /**
     * Two-press exit: the first call shows a toast and schedules mHandler to clear isExit after
     * 2000 ms, and a second call inside that window exits. Example: calls at 0 ms and 1500 ms
     * exit, while calls at 0 ms and 2500 ms only show the toast twice.
     */
    public void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次，退出应用", Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            System.exit(0);
        }
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there; any message
     * clears isExit.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * 显示BottomSheetDialog
     */
    private void showBottomDialog(final RemoteDB data, final int position) {
        // Long-press menu: the title is the row's name, and the third item's text changes when the
        // row is already pinned.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.butoomlayout, null);
        TextView title = dialogView.findViewById(R.id.title);
        TextView dele = dialogView.findViewById(R.id.tv_item1);
        TextView editor = dialogView.findViewById(R.id.tv_item2);
        TextView stick = dialogView.findViewById(R.id.tv_item3);
        title.setText(data.getName());
        if (data.getStick() == 1) {
            stick.setText("取消置顶");
        }

        // Dismisses this sheet first, then opens a second sheet to confirm the delete.
        dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deleBottomDialog(data, position);
            }
        });
        editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Edit screens use the same type codes as taps but pass type=2: "1" opens
                // CompileAirCongActivity, "2" CompileTvControlActivity and "3"
                // CompileFanControlActivity.
                if (data.getType().equals("2")) {
                    intent = new Intent(HomeActivity.this, CompileTvControlActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("mdata", data);
                    startActivity(intent);
                } else if (data.getType().equals("3")) {

                    intent = new Intent(HomeActivity.this, CompileFanControlActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("mdata", data);
                    startActivity(intent);

                } else if (data.getType().equals("1")) {
                    intent = new Intent(HomeActivity.this, CompileAirCongActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("mdata", data);
                    startActivity(intent);

                }

            }
        });
        stick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Unpin: stores 0 for this row, updates the row in memory, then re-sorts.
                if (data.getStick() == 1) {
                    MyApplication.getInstance().updatestick(data, 0);
                    data.setStick(0);
                    refreshView();

                } else {
                    // Pin: stores 1 for this row, then asks MyApplication to store 0 for every
                    // other row in remoteData, matched by id, before re-sorting.
                    MyApplication.getInstance().updatestick(data, 1);
                    data.setStick(1);
                    //设置其他为非置顶
                    for (int i = 0; i < remoteData.size(); i++) {
                        if (data.getId().equals(remoteData.get(i).getId())) {
                            System.out.println("当前id==" + data.getId());
                        } else {

                            MyApplication.getInstance().updatestick(remoteData.get(i), 0);
                        }
                    }

                    refreshView();

                }
            }
        });
        // Tapping outside closes the sheet without any action.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * 删除
     */
    private void deleBottomDialog(final RemoteDB data, final int position) {
        // Confirm sheet: tv_item1 only dismisses it, while tv_item2 performs the delete.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.delebuttomlayout, null);
        TextView title = dialogView.findViewById(R.id.title);
        title.setText("确定要删除 “" + data.getName() + "” 吗?");
        TextView tvCancel = dialogView.findViewById(R.id.tv_item1);
        TextView tvDelete = dialogView.findViewById(R.id.tv_item2);


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Deletes by id in storage, then removes the same index from remoteData. position is
                // the adapter index captured at the long press, so it must still point at this
                // row.
                MyApplication.getInstance().delete(data.getId());
                remoteData.remove(position);
                //当没有数据时显示没有遥控器
                if (remoteData.size() == 0) {
                    System.out.println("查询为空");
                    noRemoteText.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    bottomBar.setBackgroundColor(getResources().getColor(R.color.greens));


                } else {
                    noRemoteText.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    bottomBar.setBackgroundColor(getResources().getColor(R.color.colorAccent));

                    mAdapter.notifyDataSetChanged();

                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Returns the process name of the first foreground process whose processState field, read by
     * reflection, equals 2, or null when none matches. If the field lookup fails, field stays null
     * and each getInt throws inside the try. state then stays null and the method returns null.
     */
    public static String getCurrentPkgName(Context context) {
        Field field = null;
        int PROCESS_STATE_TOP = 2;

        String pkgName = null;
        try {
            field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();

        ActivityManager.RunningAppProcessInfo currentInfo = null;

        for (ActivityManager.RunningAppProcessInfo app : appProcesses) {

            // Skips every process whose importance is not foreground.
            if (app.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                continue;
            }

            Integer state = null;
            try {
                state = field.getInt(app);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (state != null && state == PROCESS_STATE_TOP) {
                currentInfo = app;
                break;
            }
        }
        if (currentInfo != null) {
            pkgName = currentInfo.processName;
        }
        return pkgName;
    }


    // 显示退出对话框
    public void onBackPressedInsert() {
        showNormalDialog(this);
    }

    /**
     * Replaces the default back behaviour with the confirm dialog, so back never finishes the
     * activity by itself.
     */
    @Override
    public void onBackPressed() {
        onBackPressedInsert();
    }


}
