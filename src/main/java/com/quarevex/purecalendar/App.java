/*
 * Starts the calendar app when the process starts, and keeps process-wide state in public static
 * fields that other code reads and writes directly. The platform calls attachBaseContext, then
 * onCreate. onCreate records the install day count, sets up settings and libraries, and starts
 * local data loading, with the huangli data loaded on its own thread. It then installs a crash
 * handler that logs each uncaught exception before passing it on. Full analytics and SDK
 * initialisation run only when shouldSkipPrivacy allows it.
 */
package com.quarevex.purecalendar;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.common.bean.AuditCmd;
import com.common.bean.DynamicParameter;
import com.common.bean.Holiday;
import com.common.bean.Huanglidata;
import com.common.bean.NewsInfo;
import com.common.huangli.Huanglidb;
import com.common.huangli.LunarCalendar;
import com.common.umeng.UmengUtils;
import com.common.util.AdSdk;
import com.common.util.InitUtils;
import com.common.util.MyUtil;
import com.common.util.UiUtils;

import bootstrap.BaseContextInstaller;

import setting.AppSettings;
import setting.LogSettings;
import setting.NotifySettingUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import loader.DataLoader;

import sdk.SdkInitializer;

import app.util.SpUtils;

public class App extends Application {



    /**
     * Set only by the first onCreate; get and getInstance return null before that.
     */
    public static  App instance;
    public static boolean flagA=true ;
    public static boolean flagB=true;
    public static boolean flagC=true;
    public static boolean flagD=false;
    public static NewsInfo newsInfo;
    public static String currentTag;
    public static  ArrayList listN;
    public static  ArrayList listO;
    public static  ArrayList listP;
    public static ArrayList listQ;
    public static ArrayList listR;
    public static Huanglidata huangliData;
    public static AuditCmd auditCmd=new AuditCmd();

    public static String defaultString="";
    public static Map paramMap =new HashMap();
    public static  DynamicParameter dynamicParameter=new DynamicParameter();
    public static boolean flagK =false;
    public static int pageState=1;
    public static String h5Url="https://cpu.baidu.com/1085/c85a4122?scid=42548";
    public static List listS =new ArrayList();
    public static List listT=new ArrayList();
    public static List listU =new ArrayList();
    public static List listV =new ArrayList();
    public static List listW =new ArrayList();
    /**
     * 1800000 ms is 30 minutes; nothing in this class reads it.
     */
    public static long refreshIntervalMs=1800000;
    /**
     * Whole days since the first recorded launch, set by recordInstallDate; 0 on the first launch.
     */
    public static int installDays=0;
    public static boolean flagBb=false;
    public static int countC =0;
    public static boolean flagDd =false;
    public static boolean  flagEe=false;
    public static boolean needShowTip;
    public static boolean isShowTip;
    public static boolean pointEnabled;
    public static boolean openedFromNotify;
    public static boolean reportScroll;
    public static boolean hideClosedEntries;
    public static boolean adsDisabled;
    public static boolean adsSuppressed;
    /**
     * Starts as the same object as dynamicParameter; assigning a new object to either field later
     * does not update the other.
     */
    public static DynamicParameter tabConfig = dynamicParameter;
    /** Filled by InitUtils.getHolidayList(): upcoming holidays, nearest first. */
    public static List holidays = new ArrayList();
    public static List<Holiday> holidayList = new ArrayList<>();
    public static List festivalList = new ArrayList();
    public static List solarTermList = new ArrayList();
    public static List traditionalHolidays = new ArrayList();
    public static List hotHolidays = new ArrayList();
    public static List solarTerms = new ArrayList();
    public static List todayReminds = new ArrayList();
    public static List tomorrowReminds = new ArrayList();
    public static List weekReminds = new ArrayList();
    public static List laterReminds = new ArrayList();
    public static List expiredReminds = new ArrayList();
    public static App get() {
        return instance;
    }
    public static App getInstance() {
        return instance;
    }

    public static String getCurrentTag() {
        return currentTag;
    }

    /**
     * When started from initLocalData this runs off the main thread, so its data may not be ready
     * when onCreate returns.
     */
    public static void initHuangliData() {

        Huanglidb.Ins().LoadData();

        InitUtils.saveExplainDb();


    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context is already attached, and before onCreate.
        BaseContextInstaller.install(this);
    }

    public void markStateInactive(){
        pageState=0;
    }
    public App() {
    }
    public void recordInstallDate() {
        // 存安装日期，之后算出安装天数
        long installTime = SpUtils.getInstance().getLong("SP_INSTALL_DATE",0L);
        // 0 is the default when the key is absent, so it also serves as the not-yet-recorded
        // marker.
        if(installTime== 0L){
            SpUtils.getInstance().put("SP_INSTALL_DATE", new Date().getTime());
            installDays=0;

        }else {
           
            // Divides by 86,400,000 ms per day with truncation: 36 hours after the stored time
            // gives 1, and a clock set earlier than the stored time gives 0 or a negative value.
            installDays= (int) ((new Date().getTime()- installTime)/(1000 * 60 * 60* 24));
        }
    }
  /**
   * Local settings are loaded synchronously before DataLoader starts; only the huangli load moves
   * to a new thread.
   */
  public final void initLocalData() {
      InitUtils.loadLocalData(NotifySettingUtils.getLocalSettings());
      DataLoader.start(this);
      // 黄历数据在后台线程加载
      new Thread(() -> initHuangliData()).start();
  }

  public final void setRefreshDefaults() {
    com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout.setDefaultHeader(
            com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout.class.getName());
    com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout.setDefaultFooter(
            com.lcodecore.tkrefreshlayout.footer.BallPulseView.class.getName());
  }
  /**
   * The info argument is ignored; only pageState changes, back to 1.
   */
  public void markStateActive(NewsInfo info) {
        pageState=1;
    }
    /**
     * info must be non-null, since getH5 is called on it.
     */
    public void setH5Page(NewsInfo info){

        pageState=1;
        h5Url=info.getH5();
    }
    /**
     * IS_FIRST_IN defaults to true, so on a fresh install this is true only if isAgreed or
     * isSkipPrivacyPolicyDialog is; once the flag is stored as false it is always true.
     */
    public boolean shouldSkipPrivacy() {
      return !SpUtils.getInstance().getBoolean("IS_FIRST_IN", true) || NotifySettingUtils.isAgreed()
              || AdSdk.isSkipPrivacyPolicyDialog();
  }

    @Override
    public void onCreate() {
        MyUtil.saveTick();
        super.onCreate();
        if (instance == null) {
            instance = this;

        }


        AppSettings.setup();
        recordInstallDate();
        LunarCalendar.getInstance().init();
        NotifySettingUtils.init();
            com.blankj.utilcode.util.LogUtils.getConfig().setLogSwitch(LogSettings.isLogEnabled());
        com.liulishuo.filedownloader.FileDownloader.setup(this);
        UiUtils.initThread();
        App.this.initLocalData();
        // preInit runs on every start, but the full Umeng init and SdkInitializer run only when
        // shouldSkipPrivacy is true.
        UmengUtils.preInit(this);
        if (shouldSkipPrivacy()) {
            UmengUtils.init(this, false);
            SdkInitializer.init(this, null);
        }
        // The handler reads the current default in its field initialiser, so it must be built
        // before setDefaultUncaughtExceptionHandler; in the other order it would forward to itself
        // and recurse. Exceptions thrown earlier in onCreate go straight to the platform handler.
        CrashHandler crashHandler=new CrashHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        setRefreshDefaults();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        com.blankj.utilcode.util.LogUtils.e("onLowMemory");
    }

    public class CrashHandler implements Thread.UncaughtExceptionHandler {
        // The default handler in place when this one is made, the platform's that ends the process.
        private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {

          // String.valueOf logs "null" when the throwable has no message. The handler logs and
          // prints, then hands the exception on to the previous handler.
          Log.e("App", String.valueOf(throwable.getMessage()));
          throwable.printStackTrace();
          // previous is null when no default handler existed at construction; then the exception
          // is only logged and printed.
          if (previous != null) {
            previous.uncaughtException(thread, throwable);
          }
        }
    }
}
