// Stand-in for the TUIKit demo helper module (com.tencent.app, not served):
// the speaking ban of the user logged in. bannedType 2 is a lasting ban, 3 a ban until bannedDate
// (ms); any other value is no ban.
package com.tencent.app;

public class AppUserinfoEntity {
    private int bannedType;
    private long bannedDate;

    public AppUserinfoEntity(int bannedType, long bannedDate) {
        this.bannedType = bannedType;
        this.bannedDate = bannedDate;
    }

    public int getBannedType() {
        return bannedType;
    }

    public long getBannedDate() {
        return bannedDate;
    }
}
