/*
 * Static one-line wrappers that forward to Android framework calls for notification channels, ISO
 * date text, autofill hints, job constraints and canvas clipping. The class holds no state and has
 * only static members, so it is used without an instance.
 */
package app.heartbeat;

import platform.TouchDelegateView;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.InputType;
import android.view.View;
import android.view.ViewStructure;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public abstract class AndroidApiHelper {
	
	/**
	 * Returns the channel registered under the fixed id, or null when no channel with that id has
	 * been registered yet.
	 */
	public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }
    
    

	/**
	 * Uses the same id as the lookup above. Building the object does not register it, so it must
	 * still be handed to the notification manager. The importance level is passed as 4.
	 */
	public static NotificationChannel createAvailabilityChannel(String availabilityTitle) {
        return new NotificationChannel("com.google.android.gms.availability", availabilityTitle, 4);
	}

	/**
	 * Keeps only the year-month-day part, so the time of day is dropped.
	 */
	public static String formatIsoDate(LocalDateTime localDate) {
    	return localDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
	}
    
	public static void setImportantForAutofillYes(TouchDelegateView touchDelegateView) {
    	 touchDelegateView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
	}
    
	public static void setRequiresBatteryNotLowCompat(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
	}

	public static void clipOutRect(Canvas canvas, RectF clipRect) {
    	canvas.clipOutRect(clipRect);
	}
    
	public static void setPasswordInputType(ViewStructure structure) {
    	// The bitwise OR of the text class and the password variation marks the field as text
    	// holding a password.
    	structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}
    
	public static void setRequiresStorageNotLowCompat(JobInfo.Builder builder, boolean requiresStorageNotLow) {
    	builder.setRequiresStorageNotLow(requiresStorageNotLow);
	}

	public static void markDataSensitive(ViewStructure structure) {
    	structure.setDataIsSensitive(true);
	}


}
