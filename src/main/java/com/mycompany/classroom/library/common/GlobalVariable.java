/*
 * Holds app-wide values in typed slots, each identified by an integer index that picks both an
 * in-memory SparseArray entry and a SharedPreferences key. init must run once before any get or
 * set, because it creates the shared map, Gson instance and preferences file that every instance
 * uses. get reads memory first. It then reads preferences according to the slot's
 * LocalCachePolicy, as typed values, Gson JSON or encrypted text, and finally falls back to the
 * default, which it also stores through set. set and remove keep memory and preferences in step,
 * while encrypt and decrypt convert values to and from the stored string for ENCRYPT slots.
 */
package com.mycompany.classroom.library.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.mycompany.classroom.library.model.user.User;
import com.mycompany.classroom.library.utils.EncryptUtils;
import com.mycompany.classroom.library.utils.LogUtils;
import com.mycompany.classroom.library.utils.Utils;

/**
 * Instances come only from the private constructors, so each slot is one of the static constants
 * declared at the end of this class. Their indices must differ, since a shared index would share
 * both the memory entry and the preference key.
 */
public class GlobalVariable<T> {

    /**
     * NO_CACHE keeps a value in memory only; CACHE also writes it to preferences through the typed
     * putter or as Gson JSON; ENCRYPT writes it as an encrypted string.
     */
    public enum LocalCachePolicy {
        NO_CACHE, CACHE, ENCRYPT
    }

    private static final String TAG = GlobalVariable.class.getSimpleName();

    /**
     * Static state assigned only in init and shared by every slot; each field is null until init
     * runs.
     */
    private static Context context;
    /**
     * Memory copy of each slot, keyed by its index.
     */
    private static SparseArray<Object> values;
    private static Gson gson;

    private static SharedPreferences sharedPreferences;

    private LocalCachePolicy localCachePolicy;
    private Class<T> type;
    private Object defaultValue;
    /**
     * Slot number; it is also the suffix of the preference key built by getKey.
     */
    private int index;

    private GlobalVariable(int index, LocalCachePolicy localCachePolicy, Class<T> type, T defaultValue) {
        this.localCachePolicy = localCachePolicy;
        this.type = type;
        this.defaultValue = defaultValue;
        this.index = index;
    }

    /**
     * Slots made with this constructor, which includes USER and BASE_URL, live in memory only and
     * are gone when the process ends.
     */
    private GlobalVariable(int index, Class<T> type, T defaultValue) {
        this(index, LocalCachePolicy.NO_CACHE, type, defaultValue);
    }

    public static void init(Context context) {
        // The application context is kept instead of the caller's, so holding it in a static field
        // does not pin an activity.
        GlobalVariable.context = context.getApplicationContext();
        values = new SparseArray<>();
        gson = new Gson();

        // All slots share one private preferences file, named by SystemConsts.SP_NAME_VARIABLE.
        sharedPreferences = GlobalVariable.context.getSharedPreferences(SystemConsts.SP_NAME_VARIABLE, Context.MODE_PRIVATE);
    }

    public T get() {
        String key = getKey();
        // A value already in memory wins over preferences; under NO_CACHE memory is the only
        // source.
        Object result = values.get(index);
        // A value found in preferences is returned without being put into values, so each later
        // get reads preferences again until set is called.
        if (result == null && localCachePolicy != LocalCachePolicy.NO_CACHE) {
            if (localCachePolicy == LocalCachePolicy.CACHE) {
                // Strings and the four primitive kinds use the matching typed getter, which
                // returns defaultValue when the key is absent.
                if (type == String.class) {
                    result = sharedPreferences.getString(key, (String) defaultValue);
                } else if (type == int.class || type == Integer.class) {
                    result = sharedPreferences.getInt(key, (int) defaultValue);
                } else if (type == long.class || type == Long.class) {
                    result = sharedPreferences.getLong(key, (long) defaultValue);
                } else if (type == boolean.class || type == Boolean.class) {
                    result = sharedPreferences.getBoolean(key, (boolean) defaultValue);
                } else if (type == float.class || type == Float.class) {
                    result = sharedPreferences.getFloat(key, (float) defaultValue);
                } else {
                    // Any other type is read as Gson JSON; a missing key leaves result null, so
                    // the default is used below.
                    String json = sharedPreferences.getString(key, null);
                    if (json == null) result = null;
                    else result = gson.fromJson(json, type);
                }
            } else if (localCachePolicy == LocalCachePolicy.ENCRYPT) {
                // decrypt yields null when no string is stored or a numeric parse fails, and that
                // also falls through to the default.
                result = decrypt(sharedPreferences.getString(key, null));
            }
        }
        // When nothing is found, the default is written back through set, so memory (and
        // preferences for cached slots) now hold it; a null default clears the slot instead.
        if (result == null) {
            set((T) defaultValue);
            result = defaultValue;
        }
        return (T) result;
    }

    public void set(T value) {
        String key = getKey();
        // Null means clear: the memory entry is removed, and so is the preference key unless the
        // policy is NO_CACHE.
        if (value == null) {
            values.remove(index);
            if (localCachePolicy != LocalCachePolicy.NO_CACHE) {
                sharedPreferences.edit().remove(key).apply();
            }
        } else {
            // The check compares exact classes, so an instance of a subclass of type is rejected
            // with IllegalArgumentException before anything is stored.
            if (value.getClass() != type) {
                throw new IllegalArgumentException("value type is not correct");
            }
            values.put(index, value);
            if (localCachePolicy != LocalCachePolicy.NO_CACHE) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Each write branch mirrors a read branch in get, so a value stored under a type
                // reads back through the same getter.
                if (localCachePolicy == LocalCachePolicy.CACHE) {
                    if (type == String.class) {
                        editor.putString(key, (String) value);
                    } else if (type == int.class || type == Integer.class) {
                        editor.putInt(key, (Integer) value);
                    } else if (type == long.class || type == Long.class) {
                        editor.putLong(key, (Long) value);
                    } else if (type == boolean.class || type == Boolean.class) {
                        editor.putBoolean(key, (Boolean) value);
                    } else if (type == float.class || type == Float.class) {
                        editor.putFloat(key, (Float) value);
                    } else {
                        editor.putString(key, gson.toJson(value));
                    }
                } else if (localCachePolicy == LocalCachePolicy.ENCRYPT) {
                    editor.putString(key, encrypt(value));
                }
                // apply commits the preference edit asynchronously; the memory copy is already
                // updated above.
                editor.apply();
            }
        }
    }

    public void remove() {
        set(null);
    }

    private String getKey() {
        // For example, index 2 gives the key SP_KEY_2.
        return "SP_KEY_" + index;
    }

    /**
     * Converts the value to text the same way decrypt parses it back: strings as they are, numbers
     * and booleans through String.valueOf, anything else as Gson JSON. Empty text is returned
     * without encryption. Otherwise the text goes to EncryptUtils.AES.encrypt with
     * Utils.getAndroidID(context) as the first argument, the same argument decrypt passes.
     */
    private String encrypt(T value) {
        String saveValue;
        if (type == String.class) {
            saveValue = (String) value;
        } else if (type == int.class || type == Integer.class ||
                type == long.class || type == Long.class ||
                type == boolean.class || type == Boolean.class ||
                type == float.class || type == Float.class) {
            saveValue = String.valueOf(value);
        } else {
            saveValue = gson.toJson(value);
        }
        if (!TextUtils.isEmpty(saveValue)) {
            saveValue = EncryptUtils.AES.encrypt(Utils.getAndroidID(context), saveValue);
        }
        return saveValue;
    }

    private T decrypt(String value) {
        Object result = value;
        // A null or empty stored string skips decryption and is returned as it is.
        if (!TextUtils.isEmpty(value)) {
            value = EncryptUtils.AES.decrypt(Utils.getAndroidID(context), value);
            // Reset here so that a failed parse below returns null rather than the encrypted text.
            result = null;
            if (type == String.class) {
                result = value;
            } else if (type == int.class || type == Integer.class) {
                try {
                    result = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    LogUtils.e(TAG, e.getMessage(), e);
                }
            } else if (type == long.class || type == Long.class) {
                try {
                    result = Long.parseLong(value);
                } catch (NumberFormatException e) {
                    LogUtils.e(TAG, e.getMessage(), e);
                }
            } else if (type == boolean.class || type == Boolean.class) {
                // Boolean.parseBoolean gives false for any text other than "true" in any letter
                // case, so a bad value reads as false instead of null.
                result = Boolean.parseBoolean(value);
            } else if (type == float.class || type == Float.class) {
                try {
                    result = Float.parseFloat(value);
                } catch (NumberFormatException e) {
                    LogUtils.e(TAG, e.getMessage(), e);
                }
            } else {
                if (value == null) result = null;
                else result = gson.fromJson(value, type);
            }
        }
        return (T) result;
    }

    // 以下是所有变量的声明

    /**
     * 当前登录的用户信息
     */
    public static final GlobalVariable<User> USER =
            new GlobalVariable<>(1, User.class, null);

    /**
     * 当前服务器地址
     */
    public static final GlobalVariable<String> BASE_URL =
            new GlobalVariable<>(2, String.class, "http://classroom.example");

}
