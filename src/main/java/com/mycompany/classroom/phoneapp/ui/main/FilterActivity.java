/*
 * Lets the user edit a course filter received through the intent (start date, end date and row
 * count) and hands the edited filter back as the activity result. onCreate binds the views, reads
 * the filter and fills the fields. Times are kept in seconds and shown as yyyy-MM-dd text. The
 * stored end time is one day later than the shown end date, so display subtracts a day and the
 * search button adds it back. Search is enabled only while the count field holds non-blank text,
 * and a result is set only when the start date is not after the end date.
 */
package com.mycompany.classroom.phoneapp.ui.main;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mycompany.classroom.library.model.course.CourseFilter;
import com.mycompany.classroom.library.ui.BaseActivity;
import com.mycompany.classroom.library.utils.LogUtils;
import com.mycompany.classroom.library.utils.Utils;
import com.mycompany.classroom.library.view.TitleBar;
import com.mycompany.classroom.phoneapp.R;
import com.mycompany.classroom.phoneapp.common.IntentConst;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 过滤条件Activity
 */
public class FilterActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = FilterActivity.class.getSimpleName();

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.show_count)
    EditText mShowCountInput;
    @BindView(R.id.search_button)
    Button mSearchButton;

    /**
     * Read from the intent extra and dereferenced in initViews without a null check, so the caller
     * must always supply a filter.
     */
    private CourseFilter mFilter;
    /**
     * Both date fields are written and parsed with this one pattern. Its zero-padded yyyy-MM-dd
     * form makes plain string order match date order, which checkInput relies on.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);

        initData();
        initViews();
    }

    private void initData() {
        mFilter = getIntent().getParcelableExtra(IntentConst.EXTRA_FILTER);
    }

    private void initViews() {
        mTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Filter times are seconds since the epoch. Multiplying by 1000L as a long gives
        // milliseconds without int overflow before formatting.
        mStartTime.setText(mDateFormat.format(mFilter.getStartTime() * 1000L));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mFilter.getEndTime() * 1000L);
        // 结束时间按次日计，显示时减一天，保存时再加回一天
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        mEndTime.setText(mDateFormat.format(calendar.getTime()));

        mShowCountInput.setText(String.valueOf(mFilter.getRowCount()));
    }

    @OnTextChanged(R.id.show_count)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String showCount = mShowCountInput.getText().toString().trim();
        // Blank or whitespace-only text disables search, so parseInt below never sees an empty
        // string. Other unparseable text still throws and is caught below.
        mSearchButton.setEnabled(!TextUtils.isEmpty(showCount));
    }

    @OnClick({R.id.start_time, R.id.end_time, R.id.search_button})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                selectDate(mStartTime);
                break;
            case R.id.end_time:
                selectDate(mEndTime);
                break;
            case R.id.search_button:
                if (checkInput()) {
                    try {
                        Calendar calendar = Calendar.getInstance();
                        // Parsing gives local midnight of the shown day. Dividing by 1000 turns it
                        // back into seconds, and the int cast fits the filter's setter.
                        calendar.setTime(mDateFormat.parse(mStartTime.getText().toString()));
                        mFilter.setStartTime((int) (calendar.getTimeInMillis() / 1000L));
                        calendar.setTime(mDateFormat.parse(mEndTime.getText().toString()));
                        // Restores the day removed for display. A shown end of day N is saved as
                        // the start of day N+1.
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        mFilter.setEndTime((int) (calendar.getTimeInMillis() / 1000L));
                        mFilter.setRowCount(Integer.parseInt(mShowCountInput.getText().toString().trim()));
                        Intent intent = new Intent();
                        intent.putExtra(IntentConst.EXTRA_FILTER, mFilter);
                        setResult(RESULT_OK, intent);
                        finish();
                    } catch (Exception e) {
                        LogUtils.w(TAG, e);
                    }
                }
                break;
        }
    }

    private boolean checkInput() {
        boolean succeed = true;

        // A string compare works because both texts share the zero-padded pattern, e.g. "2-digit
        // month before 2-digit day" keeps order. Equal dates pass.
        if (mStartTime.getText().toString().compareTo(mEndTime.getText().toString()) > 0) {
            succeed = false;
            Utils.showToast(R.string.error_end_time_less_than_start_time);
        }

        return succeed;
    }

    /**
     * Seeds the picker with the date currently shown in timeView. If that text fails to parse, the
     * dialog is not shown and the error is only logged.
     */
    private void selectDate(final TextView timeView) {
        try {
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(mDateFormat.parse(timeView.getText().toString()));
            DatePickerDialog dialog = new DatePickerDialog(
                    FilterActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // DatePicker months are zero-based like Calendar's, so the values pass
                    // straight through before being formatted back into the view.
                    calendar.set(year, month, day);
                    timeView.setText(mDateFormat.format(calendar.getTime()));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            dialog.show();
        } catch (ParseException e) {
            LogUtils.w(TAG, e);
        }
    }
}
