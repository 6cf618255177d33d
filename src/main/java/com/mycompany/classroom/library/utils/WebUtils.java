/*
 * Builds the http URLs of web pages under the CloudClassWebSet path on the BASE_URL host. Each
 * method appends a fixed controller and page path, then copies fields of the given Course and User
 * into query parameters; nothing is sent or cached, and each call returns a fresh string. The
 * methods differ only in path and in which parameters they include.
 */
package com.mycompany.classroom.library.utils;

import android.net.Uri;

import com.mycompany.classroom.library.model.course.Course;
import com.mycompany.classroom.library.model.user.User;

/**
 * Web地址
 */

public class WebUtils {
    /**
     * Passed to encodedAuthority, so it is inserted verbatim as host (and optional port) with no
     * escaping; it must not contain a scheme or path.
     */
    private static final String BASE_URL = "classroom-web.example";

    /**
     * 学生预习页面地址
     */
    public static String urlGetPreparationForStudent(final Course course, final User user) {
        // Each method starts from a fresh Uri.Builder, so calls share no state.
        Uri.Builder builder = new Uri.Builder();
        // appendPath and appendQueryParameter percent-encode their values, so names with spaces or
        // non-ASCII characters come out escaped, e.g. a space becomes %20.
        builder.scheme("http").encodedAuthority(BASE_URL)
                .appendPath("CloudClassWebSet")
                .appendPath("preparation")
                .appendPath("doGetPreparation4Student.do")
                .appendQueryParameter("courseId", course.getId())
                .appendQueryParameter("userId", user.getId())
                .appendQueryParameter("courseName", course.getName())
                .appendQueryParameter("teacherName", course.getTeacherName())
                .appendQueryParameter("strMeetDate", course.getStrDateTime());
        // build() keeps parameters in the order they were appended, so the query reads courseId,
        // userId, courseName, teacherName, strMeetDate.
        return builder.build().toString();
    }

    /**
     * 查看未回答答疑
     */
    public static String urlReplyQuestion(final String courseId, final User user) {
        // Takes only the course id, not a Course.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http").encodedAuthority(BASE_URL)
                .appendPath("CloudClassWebSet")
                .appendPath("courseQuestion")
                .appendPath("doQuery4NotReply.do")
                .appendQueryParameter("courseId", courseId)
                .appendQueryParameter("userId", user.getId())
                .appendQueryParameter("userName", user.getUserName());
        return builder.build().toString();
    }

    /**
     * Same parameters as urlReplyQuestion, but targets the classVoteManage.do page of the
     * courseVote controller.
     */
    public static String urlCreateVote(final String courseId, final User user) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http").encodedAuthority(BASE_URL)
                .appendPath("CloudClassWebSet")
                .appendPath("courseVote")
                .appendPath("classVoteManage.do")
                .appendQueryParameter("courseId", courseId)
                .appendQueryParameter("userId", user.getId())
                .appendQueryParameter("userName", user.getUserName());
        return builder.build().toString();
    }

    /**
     * Pad student course detail; unlike the phone variant it sends userType as a decimal string
     * and omits teacherName and strMeetDate.
     */
    public static String urlPadCourseDetail(final Course course, final User user) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http").encodedAuthority(BASE_URL)
                .appendPath("CloudClassWebSet")
                .appendPath("course")
                .appendPath("padStudentCourseDetail.do")
                .appendQueryParameter("courseId", course.getId())
                .appendQueryParameter("courseName", course.getName())
                .appendQueryParameter("userId", user.getId())
                .appendQueryParameter("userName", user.getUserName())
                .appendQueryParameter("userType", String.valueOf(user.getUserType()));
        return builder.build().toString();
    }

    /**
     * Targets padTeacherCourseDetail.do and, in place of userType, sends teacherName and
     * strMeetDate.
     */
    public static String urlPadLecturerCourseDetail(final Course course, final User user) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http").encodedAuthority(BASE_URL)
                .appendPath("CloudClassWebSet")
                .appendPath("course")
                .appendPath("padTeacherCourseDetail.do")
                .appendQueryParameter("courseId", course.getId())
                .appendQueryParameter("courseName", course.getName())
                .appendQueryParameter("userId", user.getId())
                .appendQueryParameter("userName", user.getUserName())
                .appendQueryParameter("teacherName", course.getTeacherName())
                .appendQueryParameter("strMeetDate", course.getStrDateTime());
        return builder.build().toString();
    }

    /**
     * Same parameters as urlPadCourseDetail; only the page changes to padStudentCourseReview.do.
     */
    public static String urlPadCourseReview(final Course course, final User user) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http").encodedAuthority(BASE_URL)
                .appendPath("CloudClassWebSet")
                .appendPath("course")
                .appendPath("padStudentCourseReview.do")
                .appendQueryParameter("courseId", course.getId())
                .appendQueryParameter("courseName", course.getName())
                .appendQueryParameter("userId", user.getId())
                .appendQueryParameter("userName", user.getUserName())
                .appendQueryParameter("userType", String.valueOf(user.getUserType()));
        return builder.build().toString();
    }

    /**
     * The pad student parameters, with teacherName and strMeetDate in place of userType.
     */
    public static String urlPhoneCourseDetail(final Course course, final User user) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http").encodedAuthority(BASE_URL)
                .appendPath("CloudClassWebSet")
                .appendPath("course")
                .appendPath("phoneStudentCourseDetail.do")
                .appendQueryParameter("courseId", course.getId())
                .appendQueryParameter("courseName", course.getName())
                .appendQueryParameter("userId", user.getId())
                .appendQueryParameter("userName", user.getUserName())
                .appendQueryParameter("teacherName", course.getTeacherName())
                .appendQueryParameter("strMeetDate", course.getStrDateTime());
        return builder.build().toString();
    }

    /**
     * Same parameters as urlPhoneCourseDetail, on the phoneStudentCourseReview.do page.
     */
    public static String urlPhoneCourseReview(final Course course, final User user) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http").encodedAuthority(BASE_URL)
                .appendPath("CloudClassWebSet")
                .appendPath("course")
                .appendPath("phoneStudentCourseReview.do")
                .appendQueryParameter("courseId", course.getId())
                .appendQueryParameter("courseName", course.getName())
                .appendQueryParameter("userId", user.getId())
                .appendQueryParameter("userName", user.getUserName())
                .appendQueryParameter("teacherName", course.getTeacherName())
                .appendQueryParameter("strMeetDate", course.getStrDateTime());
        return builder.build().toString();
    }

    /**
     * 统计试题
     */
    public static String urlQueryStatistics(final Course course, final String exercisesId) {
        // Carries exercisesId as the exercisesTitleVersionId parameter and takes no User, so only
        // course fields accompany it.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http").encodedAuthority(BASE_URL)
                .appendPath("CloudClassWebSet")
                .appendPath("exercise")
                .appendPath("doQueryStatistics.do")
                .appendQueryParameter("courseId", course.getId())
                .appendQueryParameter("courseName", course.getName())
                .appendQueryParameter("exercisesTitleVersionId", exercisesId)
                .appendQueryParameter("teacherName", course.getTeacherName())
                .appendQueryParameter("strMeetDate", course.getStrDateTime());
        return builder.build().toString();
    }

    /**
     * Sends only course fields, with no user parameters at all.
     */
    public static String urlPhoneOpenCourse(final Course course) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http").encodedAuthority(BASE_URL)
                .appendPath("CloudClassWebSet")
                .appendPath("course")
                .appendPath("phoneOpenCourse.do")
                .appendQueryParameter("courseId", course.getId())
                .appendQueryParameter("courseName", course.getName())
                .appendQueryParameter("teacherName", course.getTeacherName())
                .appendQueryParameter("strMeetDate", course.getStrDateTime());
        return builder.build().toString();
    }
}
