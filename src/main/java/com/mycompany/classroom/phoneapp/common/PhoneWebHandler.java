/*
 * Turns named actions coming from web content into native navigation: handle() matches the method
 * string and reads its arguments from params. It then launches WebActivity with a page URL, passes
 * a file URL to FileUtils, or opens an exercise screen chosen by the status value. It returns true
 * when it recognised the method and false otherwise.
 */
package com.mycompany.classroom.phoneapp.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mycompany.classroom.library.utils.FileUtils;
import com.mycompany.classroom.library.view.webview.WebHandler;
import com.mycompany.classroom.phoneapp.ui.common.WebActivity;
import com.mycompany.classroom.phoneapp.ui.exercises.StudentExercisesActivity;
import com.mycompany.classroom.phoneapp.ui.exercises.TeacherExercisesActivity;

import java.util.Map;

public class PhoneWebHandler implements WebHandler {

  @Override
  public boolean handle(Context context, String method, Map<String, String> params) {
    if ("openPage".equals(method)) {
      // open a url page
      Intent intent = new Intent(context, WebActivity.class);
      intent.putExtra(IntentConst.EXTRA_URL, params.get("pageUrl"));
      context.startActivity(intent);
      return true;
    } else if ("openFile".equals(method)) {
      // open a file
      FileUtils.openFile(context, params.get("fileUrl"));
      return true;
    } else if ("getExercisesDetail".equals(method)) {
      // 获得一个做题题目的详情
      // 学生与老师的操作有所不同
      if ("1".equals(params.get("status"))) {
        // Status "1" takes the teacher path, which is started without waiting for a result.
        Intent intent = new Intent(context, TeacherExercisesActivity.class);
        intent.putExtra(IntentConst.EXTRA_EXERCISES_ID, params.get("exercisesTitleVersionId"));
        context.startActivity(intent);
      } else {
        // Any other or missing status opens the student screen for a result under
        // RequestCode.EXERCISES_DETAIL; because of the cast below, context must be an Activity
        // here.
        Intent intent = new Intent(context, StudentExercisesActivity.class);
        intent.putExtra(IntentConst.EXTRA_EXERCISES_ID, params.get("exercisesTitleVersionId"));
        ((Activity) context).startActivityForResult(intent, RequestCode.EXERCISES_DETAIL);
      }
      return true;
    }
    // Unrecognised methods, null included, fall through so the caller can treat the request as
    // unhandled.
    return false;
  }
}
