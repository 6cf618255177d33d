/*
 * Extends the library's request codes with phone app codes 100 to 103 for startActivityForResult.
 */
package com.mycompany.classroom.phoneapp.common;

public interface RequestCode extends com.mycompany.classroom.library.common.RequestCode {

  int FILTER = 100;

  int PREPARATION_DETAIL = 101;

  int COURSE_DETAIL = 102;

  int EXERCISES_DETAIL = 103;
}
