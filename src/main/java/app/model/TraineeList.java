/*
 * Holds the home page trainee list, where each Trainee has an avatar, a name and a share member
 * id, all read-only strings.
 */
package app.model;

import java.util.List;

/**
 * @作用: 首页学员列表 (new/honor/insurerListNoLogin)
 */
public final class TraineeList {

    /**
     * This field has no initializer, so it is null until filled, with no empty-list default.
     */
    private List<Trainee> list;

    public List<Trainee> getList() {
        return list;
    }

    public static class Trainee {
        private String avatar;          // 头像
        private String name;            // 姓名
        private String shareMemberId;   // 个人主页分享ID

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getShareMemberId() {
            return shareMemberId;
        }
    }
}
