/*
 * Wraps PermissionX runtime-permission requests for a FragmentActivity or Fragment host behind
 * one-call check methods, each of which builds a permission list and passes it to one of two
 * baseCheck overloads. baseCheck resolves the host's PermissionMediator and Context, removes the
 * legacy storage permissions on Android 11 (R) and later, shows a PermissionDialog before the
 * request and when the user must go to settings, and shows a toast on denial. When storage was
 * requested but all-files access is missing, a granted request continues into checkStorage, which
 * opens the all-files-access settings screen on R and later or runs the legacy storage request
 * below R. isLocationEnable and isLocationPermission are synchronous checks of location providers
 * and granted location permissions.
 */
package com.ellerel.usinglabor.common.utils.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.ellerel.usinglabor.common.utils.FileUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    /**
     * Written and read only by the six-argument baseCheck and its result callback; the
     * five-argument overload shadows it with a local variable.
     */
    static boolean isHaveStorage = false;

    //注意，传递的content参数，类型只允许是FragmentActivity 或 Framgment
    private static PermissionMediator getPermissionCollection(Object content){
        // Any other host type yields null, and baseCheck then skips the whole request without
        // calling back.
        PermissionMediator permissionCollection = null;
        if (content instanceof FragmentActivity){
            permissionCollection = PermissionX.init((FragmentActivity) content);
        } else if (content instanceof Fragment){
            permissionCollection = PermissionX.init((Fragment)content);
        }
        return permissionCollection;
    }

    //注意，传递的content参数，类型只允许是FragmentActivity 或 Framgment
    private static Context getActivity(Object content){
        if (content instanceof FragmentActivity){
           return (FragmentActivity)content;
        } else if (content instanceof Fragment){
            // A Fragment that is not attached returns null here, so baseCheck skips the request in
            // that case too.
            return ((Fragment)content).getActivity();
        }
        return null;
    }

    /**
     * Requests with a generic reason text. When everything is granted, the caller's callback runs
     * right away even if the all-files flow is also started, so the caller may proceed before
     * all-files access exists. In the denied branch only a toast is shown, and the callback is not
     * invoked.
     */
    private static void baseCheck(Object content, String permissionName, List<String> permissions, RequestCallback callback, boolean isCanceledOnTouchOutside){
        PermissionMediator permissionCollection = getPermissionCollection(content);
        Context activity = getActivity(content);
        // Computed before the removal below, so the fact that storage was wanted survives after
        // those entries leave the list on R and later.
        boolean isNeedStorage = permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)||permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Below R this is always true, so the all-files flow at the grant step never starts from
        // this overload there.
        boolean isHaveStorage = isHaveStorage(content);
        // The caller's list is changed in place: on R and later, for example, checkCamera's
        // [CAMERA, READ, WRITE] becomes [CAMERA], and storage is then handled only by the
        // all-files flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            permissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE);

        }
        // If either is null (wrong host type or detached fragment), nothing is requested and the
        // callback never runs.
        if (permissionCollection != null && activity != null){
            permissionCollection.permissions(permissions)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason((scope, dialogList, beforeRequest) -> {
                        // explainReasonBeforeRequest makes this dialog appear before the system
                        // prompt; tipType 1 selects the request-time text in filterTitle.
                        String tipStr = "为了确保工地通功能的正常使用，可能需要请求您手机的["+ permissionName +"]";
                        tipStr = filterTitle(tipStr,1,dialogList);
                        PermissionDialog permissionDialog = new PermissionDialog(activity,dialogList,tipStr,"同意","拒绝",isCanceledOnTouchOutside);
                        scope.showRequestReasonDialog(permissionDialog);
                    })
                    .onForwardToSettings((scope, forwardList) -> {
                        // forwardList holds permissions the system will no longer prompt for;
                        // tipType 2 selects the settings text, and the positive button leads to
                        // app settings.
                        String tipStr = "您需要前往应用程序设置当中手动开启["+ permissionName +"]";
                        tipStr = filterTitle(tipStr,2,forwardList);
                        PermissionDialog permissionDialog = new PermissionDialog(activity, forwardList, tipStr, "前往设置", "拒绝",isCanceledOnTouchOutside);
                        scope.showForwardToSettingsDialog(permissionDialog);
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        // Built for every result but used only in the denial branch; tipType 3
                        // selects the denial text.
                        String tipStr = "因您拒绝了["+ permissionName +"]的申请，可能导致应用部分功能无法正常使用";
                        tipStr = filterTitle(tipStr,3,deniedList);
                        if (allGranted) {
                            // Once the runtime permissions are granted and storage is still
                            // missing, the all-files access flow starts.
                            if (isNeedStorage && !isHaveStorage){
                                // Passes a null callback, so the outcome of the all-files flow is
                                // not reported to the caller.
                                checkStorage(content,null);
                            }
                            if (callback != null)
                                callback.onResult(allGranted, grantedList, deniedList);
                        } else {
                            ToastUtil.shortToast(tipStr);
                        }
                    });
        }

    }

    /**
     * Unlike the other overload, this one writes the static isHaveStorage field, so the result
     * callback reads the value from the most recent call, not a per-call copy.
     */
    private static void baseCheck(Object content, String permissionName, String useStr, List<String> permissions, RequestCallback callback, boolean isCanceledOnTouchOutside){
        // Same flow as the other overload, with the feature name useStr added to the reason text.
        // The difference is at the grant step: the callback runs only when storage is not needed
        // or is already present; otherwise checkStorage starts with a null callback and the caller
        // is not called back.
        PermissionMediator permissionCollection = getPermissionCollection(content);
        Context activity = getActivity(content);
        boolean isNeedStorage = permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)||permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Writes the shared static field, which the result lambda later reads and overwrites.
        isHaveStorage = isHaveStorage(content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            permissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.remove(Manifest.permission.READ_EXTERNAL_STORAGE);

        }
        if (permissionCollection != null && activity != null){
            permissionCollection.permissions(permissions)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason((scope, dialogList, beforeRequest) -> {
                        // The only dialog text that includes useStr; filterTitle still replaces it
                        // when the sole pending permission is background location.
                        String tipStr = "您正要使用工地通的"+ useStr +"功能，可能需要请求您手机的["+ permissionName +"]";
                        tipStr = filterTitle(tipStr,1,dialogList);
                        PermissionDialog permissionDialog = new PermissionDialog(activity,dialogList,tipStr,"同意","拒绝",isCanceledOnTouchOutside);
                        scope.showRequestReasonDialog(permissionDialog);
                    })
                    .onForwardToSettings((scope, forwardList) -> {
                        String tipStr = "您需要前往应用程序设置当中手动开启["+ permissionName +"]";
                        tipStr = filterTitle(tipStr,2,forwardList);
                        PermissionDialog permissionDialog = new PermissionDialog(activity, forwardList, tipStr, "前往设置", "拒绝",isCanceledOnTouchOutside);
                        scope.showForwardToSettingsDialog(permissionDialog);
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        String tipStr = "因您拒绝了["+ permissionName +"]的申请，可能导致应用部分功能无法正常使用";
                        tipStr = filterTitle(tipStr,3,deniedList);
                        if (allGranted) {
                            // The storage state is read again, because the user may have granted
                            // all-files access since the request began.
                            isHaveStorage = isHaveStorage(content);
                            // Example: checkCamera on R without all-files access; CAMERA is
                            // granted, isNeedStorage is true and isHaveStorage is false, so the
                            // settings screen opens and the callback is not called.
                            if (isNeedStorage && !isHaveStorage){
                                checkStorage(content,null);
                            } else if (callback != null){
                                callback.onResult(allGranted, grantedList, deniedList);
                            }
                        } else {
                            // Denial of any permission in the list lands here, so a partial grant
                            // also produces only a toast.
                            ToastUtil.shortToast(tipStr);
                        }
                    });
        }

    }

    /***
     * 过滤权限申请对话框文案
     * @param tipType 1:申请动作时的提示；2：去设置时的提示；3：拒绝时的提示
     */
    private static String filterTitle(String content, int tipType, List<String> permissions){
        // Only a list of exactly one entry, ACCESS_BACKGROUND_LOCATION, gets replacement text; a
        // null list, a longer list or any other single permission returns content unchanged.
        String tipStr = content;
        if (permissions != null && permissions.size() == 1 && Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permissions.get(0))){
            switch (tipType){
                case 1://申请后台定位权限时的提示
                    tipStr = "即将申请的[后台定位权限]是打卡定位功能必须依赖的权限";
                    break;
                case 2://去设置中开启后台定位权限时的提示
                    tipStr = "您需要前往应用程序设置当中手动设置[定位权限]或[后台定位权限]为[始终允许]";
                    break;
                case 3://拒绝申请后台定位权限时的提示
                    tipStr = "因您拒绝了[后台定位权限]的申请，将导致打卡定位功能无法正常使用";
                    break;
                // Reached only in the background-location case with a tipType other than 1, 2 or
                // 3, and yields an empty string.
                default:
                    tipStr = "";
                    break;
            }
        }
        return tipStr;
    }

    /**
     * content is not used. On R and later this reports whether all-files access (external storage
     * manager) is granted; below R it returns true, because storage there is covered by the
     * runtime permissions.
     */
    public static boolean isHaveStorage(Object content){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            return Environment.isExternalStorageManager();
        }
        return true;
    }

    public static void checkStorage(Object content, RequestCallback callback){
        // On R and later this list serves only as the granted list reported at the success
        // callback; below R it is the actual request list.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if (!Environment.isExternalStorageManager()){
                try{
                    // Opens the per-app all-files access page; the package URI uses a fixed
                    // literal rather than a name read from the context.
                    Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", "com.ellerel.usinglabor")));
                    getActivity(content).startActivity(intent);
                }catch(Exception e){
                    // Fallback to the general all-files access screen when the per-app action
                    // cannot be started. On both screens the callback is not invoked; a later call
                    // sees the new state.
                    Intent intent = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                    getActivity(content).startActivity(intent);
                }
            } else {
                if (callback != null){
                    // deniedList is passed as null, so callbacks must not assume a non-null denied
                    // list.
                    callback.onResult(true,permissions,null);
                }
                // Runs only when the host itself is a Context, that is a FragmentActivity; a
                // Fragment host skips output-directory setup.
                if (content instanceof Context) {
                    FileUtils.initOutDir((Context) content);
                }
            }
        } else {
            // Below R, isHaveStorage is true, so this baseCheck never re-enters checkStorage.
            PermissionUtils.baseCheck(content, "存储权限", permissions, (allGranted, grantedList, deniedList) -> {
                // The break makes initOutDir run once even when both storage permissions are
                // granted.
                for (String permission : grantedList){
                    if ((TextUtils.equals(Manifest.permission.READ_EXTERNAL_STORAGE,permission) || TextUtils.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE,permission)) && content instanceof Context){
                        FileUtils.initOutDir((Context) content);
                        break;
                    }
                }
                if (callback != null)
                    callback.onResult(allGranted,grantedList,deniedList);
            },true);
        }
    }

    /**
     * Uses the six-argument overload; it holds no storage entries, so the callback runs whenever
     * both permissions are granted.
     */
    public static void checkCall(Object content, RequestCallback callback){
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CALL_PHONE);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        PermissionUtils.baseCheck(content, "电话权限", "拨打电话", permissions, callback,true);
    }

    /**
     * Requests foreground location only; isLocationPermission can still return false on Q and
     * later, because it also requires background location.
     */
    public static void checkLocation(Object content, RequestCallback callback){
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionUtils.baseCheck(content, "位置权限", "查看位置信息", permissions, callback,true);
    }

    /**
     * ACCESS_BACKGROUND_LOCATION exists from Android 10 (Q), so older versions request only
     * foreground location.
     */
    public static void checkSigninLocation(Object content, RequestCallback callback){
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        PermissionUtils.baseCheck(content, "位置权限", "查看位置信息", permissions, callback,true);
    }

    public static void checkScan(Object content, RequestCallback callback){
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        PermissionUtils.baseCheck(content, "相机权限", "相机", permissions, callback,true);
    }

    /**
     * On R and later the storage entries are dropped, and a grant without all-files access opens
     * settings instead of calling back.
     */
    public static void checkCamera(Object content,String useStr, RequestCallback callback){
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtils.baseCheck(content, "相机权限、存储权限", useStr, permissions, callback,true);
    }

    /**
     * Uses the five-argument overload, so the callback runs on grant even while the all-files flow
     * is starting; the overload below uses the six-argument one, where it does not.
     */
    public static void checkCapture(Object content, RequestCallback callback){
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtils.baseCheck(content, "拍摄权限、存储权限、麦克风权限", permissions, callback,true);
    }

    /**
     * Same list as the overload above, but with the six-argument baseCheck, so on R without
     * all-files access the callback is not called.
     */
    public static void checkCapture(Object content,String useStr, RequestCallback callback){
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtils.baseCheck(content, "拍摄权限、存储权限、麦克风权限", useStr, permissions, callback,true);
    }

    /**
     * On R and later only RECORD_AUDIO is actually requested; storage goes through the all-files
     * flow.
     */
    public static void checkAudio(Object content, String useStr, RequestCallback callback){
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionUtils.baseCheck(content, "语音相关权限", useStr, permissions, callback,true);
    }

    /**
     * 判断GPS是否开启
     * return true 表示开启
     */
    public static boolean isLocationEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either the GPS or the network provider is enabled, so network-only location
        // counts as on.
        return gps || network;
    }

    /***
     * 判断定位权限是否开启
     * return true 表示开启
     */
    public static boolean isLocationPermission(Context context) {
        boolean isLocationPermissionOn = false;
        // Both coarse and fine location must be granted; coarse alone gives false.
        if (ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_COARSE_LOCATION)== PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            isLocationPermissionOn = true;
        }
        // On Q and later background location is also required; for example, coarse and fine
        // granted with "only while in use" gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            if (isLocationPermissionOn && ContextCompat.checkSelfPermission(context,Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED){
                isLocationPermissionOn = true;
            } else {
                isLocationPermissionOn = false;
            }
        }

        return isLocationPermissionOn;
    }


}
