package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;

import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 应用通用工具：登录状态、会员等级、密码规则与加密、尺寸换算、价格显示。
 * <p>
 * Login and member state are read from the default MMKV store, where every login path
 * (RegisterActivity.login, OneLoginHelper) writes "key", "time", "uid" and "memberLevel".
 * Member levels are the server's text codes: "1" 普通会员, "2" 高级会员, "3" 至尊会员 (超级会员).
 */
public final class AppUtils {

    /** 会员等级：普通会员 */
    private static final String LEVEL_ORDINARY = "1";
    /** 会员等级：高级会员 */
    private static final String LEVEL_SENIOR = "2";
    /** 会员等级：至尊会员 */
    private static final String LEVEL_SUPER = "3";

    /**
     * Salt appended to the plain password before hashing. The server compares the stored hash,
     * so it must hash with the same salt.
     */
    private static final String PASSWORD_SALT = "hb_android_pwd_salt";

    private AppUtils() {}

    /**
     * 是否已登录：登录成功后 "key" 与 "uid" 都会写入默认的 MMKV。
     */
    public static boolean isLoggedIn() {
        MMKV kv = MMKV.defaultMMKV();
        return !TextUtils.isEmpty(kv.decodeString("key")) && !TextUtils.isEmpty(kv.decodeString("uid"));
    }

    /**
     * 当前会员等级，未登录或从未保存时为 null
     */
    private static String getMemberLevel() {
        return MMKV.defaultMMKV().decodeString("memberLevel");
    }

    /**
     * 是否为付费会员（高级或至尊）。普通会员、未知等级和没有等级时都为 false。
     */
    public static boolean isNotFreeMember() {
        String level = getMemberLevel();
        return LEVEL_SENIOR.equals(level) || LEVEL_SUPER.equals(level);
    }

    /**
     * Same test as {@link #isNotFreeMember()}; used where the course card is shown only to paid
     * members.
     */
    public static boolean isPaidMember() {
        return isNotFreeMember();
    }

    /**
     * Gate of the article and product modules (types 4, 5 and 7): paid members only.
     */
    public static boolean checkAccess() {
        return isNotFreeMember();
    }

    /**
     * 是否为至尊会员：会员中心页以 type=look 打开，其他等级以 type=up 打开。
     */
    public static boolean isTopMember() {
        return LEVEL_SUPER.equals(getMemberLevel());
    }

    /**
     * Same test as {@link #isTopMember()}; the member centre opens with type=look only for the
     * top level, as on the login routes.
     */
    public static boolean isMember() {
        return isTopMember();
    }

    /**
     * Whether the home page opens on its second tab (the member page) instead of the first:
     * paid members land on the member page.
     */
    public static boolean isSecondTabDefault() {
        return isNotFreeMember();
    }

    /**
     * 密码必须同时包含字母和数字。长度（8~16 位）由调用方另行检查。
     */
    public static boolean isStrongPassword(String password) {
        if (password == null) {
            return false;
        }
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                hasLetter = true;
            } else if (c >= '0' && c <= '9') {
                hasDigit = true;
            }
        }
        return hasLetter && hasDigit;
    }

    /**
     * Same rule as {@link #isStrongPassword(String)}.
     */
    public static boolean isPasswordValid(String password) {
        return isStrongPassword(password);
    }

    /**
     * 密码加盐后取 MD5（32 位小写十六进制），明文不上传
     */
    public static String md5Salted(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((password + PASSWORD_SALT).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same hashing as {@link #md5Salted(String)}, so a reset password matches a later login.
     */
    public static String encodePassword(String password) {
        return md5Salted(password);
    }

    /**
     * dp 转 px，使用系统显示参数，不需要 Context
     */
    public static float dipToPxFloat(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * dp 转 px，四舍五入到整数像素
     */
    public static int dpToPxWithContext(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * 去掉小数末尾多余的 0：如 "12.50" 显示为 "12.5"，"12.00" 显示为 "12"。没有小数点的文本原样返回。
     */
    public static String trimTrailingZeros(String number) {
        if (number != null && number.indexOf('.') > 0) {
            number = number.replaceAll("0+?$", "");
            number = number.replaceAll("[.]$", "");
        }
        return number;
    }
}
