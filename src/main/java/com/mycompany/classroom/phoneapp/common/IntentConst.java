/*
 * Holds Intent extra keys shared between phone app screens, each built as the package name plus a
 * suffix, so EXTRA_URL becomes "com.mycompany.classroom.phoneapp.EXTRA_URL".
 */
package com.mycompany.classroom.phoneapp.common;

/**
 * Intent Extra 的key
 */
public interface IntentConst {

  String PACKAGE_NAME = "com.mycompany.classroom.phoneapp";

  String EXTRA_COURSE = PACKAGE_NAME + ".EXTRA_COURSE";

  String EXTRA_MEETING = PACKAGE_NAME + ".EXTRA_MEETING";

  String EXTRA_AFTER_CLASS = PACKAGE_NAME + ".EXTRA_AFTER_CLASS";

  String EXTRA_FILTER = PACKAGE_NAME + ".EXTRA_FILTER";

  String EXTRA_EXERCISES_ID = PACKAGE_NAME + ".EXTRA_EXERCISES_ID";

  String EXTRA_EXERCISES_USER_ID = PACKAGE_NAME + ".EXTRA_EXERCISES_USER_ID";

  String EXTRA_URL = PACKAGE_NAME + ".EXTRA_URL";

}
