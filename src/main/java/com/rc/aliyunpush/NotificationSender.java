/*
 * Posts a local notification with a title and text, which opens the app's launcher activity when
 * tapped. Notify first makes sure the fixed notification channel exists on Android 8.0 and up. It
 * then looks up the app_icon drawable by name and builds a PendingIntent for the class returned by
 * getMainActivityClass. Each call posts under an id taken from the current time, so separate calls
 * normally show separate notifications.
 */
package com.rc.aliyunpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class NotificationSender {
    public static void Notify(Context context, String title, String content){
        String channelId = createNotificationChannel(context);
        // getIdentifier returns 0 when the app's package has no drawable named app_icon.
        int icon = context.getResources().getIdentifier("app_icon", "drawable", context.getPackageName());//通知图标
        Intent notifyIntent =new Intent(context,getMainActivityClass(context));
        // Request code 101 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and its extras are replaced on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 101,notifyIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        // 使用PendingIntent进行跳转应用，FLAG_UPDATE_CURRENT参数可以更新通知内容
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,channelId)
                .setContentTitle(title)//通知标题
                .setContentText(content)//通知内容
                .setSmallIcon(icon)//通知图标
                .setWhen(System.currentTimeMillis())//设置通知时间
                .setContentIntent(pendingIntent)//点击通知后跳转到主界面
                .setAutoCancel(true);//自动取消当点击notification后
        Notification notification = builder.build();
        int id = (int)System.currentTimeMillis() / 1000;
        NotificationManagerCompat.from(context).notify(id, notification);//设置id便于更新通知以及发送多通知。
    }


    /**
     * Below Android 8.0 no channel is created, but the id is still returned because
     * NotificationCompat ignores channel ids there. The returned id must match the created
     * channel's id.
     */
    private static String createNotificationChannel(Context context) {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            //判断是否Android8.0或以上,如果是则创建通知渠道
            NotificationManager manager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            //创建通知渠道
            NotificationChannel channel = new NotificationChannel(
                    "12301", "tdf_notify", //渠道id，渠道名称
                    NotificationManager.IMPORTANCE_HIGH);// 渠道的重要等级
            channel.setDescription("tdf_notify_desc");//设置通知渠道的描述
            channel.enableLights(true);//开启指示灯，如果设备有的话。
            channel.setLightColor(Color.RED);//设置指示灯颜色
            channel.enableVibration(true);//开启震动
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            //设置震动频率
            manager.createNotificationChannel(channel);
            //创建或更新渠道
        }
        return "12301";
    }

    /**
     * Resolves the launcher activity's class by name from the package's launch intent, and returns
     * null when that class can't be loaded.
     */
    private static Class getMainActivityClass(Context context) {
        String packageName = context.getPackageName();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        String className = launchIntent.getComponent().getClassName();
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
