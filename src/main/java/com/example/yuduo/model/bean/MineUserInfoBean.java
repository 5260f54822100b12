/*
 * Holds the user's profile fields and one shared instance: getUserInfo creates an empty instance
 * on first use, and setUserInfoBean replaces it.
 */
package com.example.yuduo.model.bean;

/**
 * Description：  服务器返回的用户信息
 */
public class MineUserInfoBean {

    public String nikname;
    public String portrait;
    public int sex;
    public String age;
    public String province;
    public String city;
    public String county;
    public String mobile;
    public int ltation_number;
    public int is_vip;
    public String vip_expire_time;
    public int is_first;

    /**
     * Private, so outside code cannot call new; getUserInfo is the only shown way to get an
     * instance.
     */
    private MineUserInfoBean() {
    }

    private static MineUserInfoBean userInfoBean;

    //获取单例
    public static MineUserInfoBean getUserInfo() {
        if (userInfoBean == null) {
            synchronized (MineUserInfoBean.class) {
                if (userInfoBean == null) {
                    userInfoBean = new MineUserInfoBean();
                }
            }
        }
        return userInfoBean;
    }

    /**
     * Passing null clears the shared instance, and the next getUserInfo call then builds a fresh
     * empty one.
     */
    public static void setUserInfoBean(MineUserInfoBean userInfo) {
        userInfoBean = userInfo;
    }
}
