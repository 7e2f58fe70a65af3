/*
 * A React Native native module named "MyMapIntentModule" with two paths that JavaScript can call.
 * sendMsg prefixes the message and passes it through send and sendEvent, which emit a "notify"
 * device event whose map holds the text under "content". startActivityFromJSGetResult resolves an
 * activity class by name and starts it for a result. It then blocks the calling thread on
 * MainActivity.mQueue until a string arrives, and hands that string to the success callback.
 * Exceptions go to errPromise with their message.
 */
package cn.dortarix.yjmgrapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class MyMapIntentModule extends ReactContextBaseJavaModule{
  private Context mContext;

  //发送车牌识别结果
    @ReactMethod
    public void sendMsg(String msg) {
      if (msg != null) {
        try {
          // For example, msg "A12345" is emitted as "车牌结果：A12345". A null msg emits nothing.
          this.send(this.getReactApplicationContext(),"车牌结果："+msg);
        }catch (Exception e){
          // Any failure while emitting is rethrown to the JS side as an argument exception, with
          // the original message appended.
          throw new JSApplicationIllegalArgumentException(
            "识别车牌出错: " + e.getMessage());
        }
      }
    }
    
  //发送车牌信息到JS端
  public void send(ReactContext reactContext, String msg) {
    WritableMap params = new WritableNativeMap();
    params.putString("content", msg);
    this.sendEvent(reactContext, "notify", params);
  }
  
    //发送车牌信息到JS端
  private void sendEvent(ReactContext reactContext,
                             String eventName,
                             @Nullable WritableMap params) {
    reactContext
    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
    .emit(eventName, params);
  }
  
  public MyMapIntentModule(ReactApplicationContext reactContext) {
     super(reactContext);
     mContext = reactContext;
  }

  //打开Activity并获得返回结果
  @ReactMethod
  public void startActivityFromJSGetResult(String activityName, int code,
                                     Callback promise,Callback errPromise){
    try {
      Activity currentActivity = getCurrentActivity();
      // When no activity is current, neither callback is invoked, so JavaScript receives no reply.
      if (null != currentActivity) {
        // activityName must be fully qualified, such as "cn.dortarix.yjmgrapp.CameraActivity". An
        // unknown name throws ClassNotFoundException, which reaches errPromise.
        Class toActivity = Class.forName(activityName);
        Intent intent = new Intent(currentActivity, toActivity);
        currentActivity.startActivityForResult(intent,code);
        // 阻塞等待MainActivity放入返回结果
        String result = MainActivity.mQueue.take();
        promise.invoke(result);
      }
    } catch (Exception e) {
      errPromise.invoke(e.getMessage());
      e.printStackTrace();
    }
  }

  @Override
  public String getName() {
      return "MyMapIntentModule";
  }

}
