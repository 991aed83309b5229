package com.company.hongsheng.main;

import android.content.Context;

import com.company.hongsheng.fxt.database.DatabaseManager;
import com.company.hongsheng.fxt.database.ContactDao;
import com.company.hongsheng.fxt.user.CurrentUserManager;
import com.company.hongsheng.fxt.util.UserPrefs;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * The app's chat state: the signed-in user's name (which names the database file), the cache of
 * known users' profiles (contacts and class members, also stored through ContactDao), the current
 * user's profile manager, the sync flags of the load threads, and the IM listeners that store
 * contact requests and tell the screens about new messages.
 */
public class AppState {

    public interface StateListener {
        void onStateChanged(boolean complete);
    }

    /** Whether contacts, groups and blacklist have been synced once with the IM server. */
    static class SyncModel {
        boolean contactSynced;
        boolean groupsSynced;
        boolean blacklistSynced;

        void setContactSynced(boolean synced) {
            contactSynced = synced;
        }

        void setGroupsSynced(boolean synced) {
            groupsSynced = synced;
        }

        void setBlacklistSynced(boolean synced) {
            blacklistSynced = synced;
        }
    }

    private static AppState instance;

    public Context appContext;
    SyncModel model = new SyncModel();

    boolean contactsSynced;
    boolean syncingContacts;
    boolean groupsSynced;
    boolean syncingGroups;
    boolean blacklistSynced;
    boolean syncingBlacklist;

    /** Screens waiting for a sync; none registers yet. */
    private final List<StateListener> contactSyncListeners = new ArrayList<StateListener>();
    private final List<StateListener> groupSyncListeners = new ArrayList<StateListener>();
    private final List<StateListener> blacklistSyncListeners = new ArrayList<StateListener>();

    private final CurrentUserManager userManager = new CurrentUserManager();
    private final AppMessageListener messageListener = new AppMessageListener(this);
    private final AppContactListener contactListener = new AppContactListener(this);
    private final AppUserProvider userProvider = new AppUserProvider(this);

    private Map<String, EaseUser> contactList;
    private String username;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    /** Run once by the Application after EMClient.init. */
    public void init(Context context) {
        appContext = context;
        UserPrefs.init(context);
        userManager.init(context);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        EMClient.getInstance().contactManager().setContactListener(contactListener);
        EaseUI.getInstance().setUserProfileProvider(userProvider);
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().getCurrentUser() != null;
    }

    /** The IM user name of whoever signs in (set before the database is opened for him). */
    public void setCurrentUser(String username) {
        this.username = username;
    }

    /** Falls back to the IM session restored at start, where no login has set the name. */
    public String getCurrentUsername() {
        if (username == null) {
            username = EMClient.getInstance().getCurrentUser();
        }
        return username;
    }

    public CurrentUserManager getUserInfoManager() {
        return userManager;
    }

    /** Known users by name, loaded from the database on first use. */
    public Map<String, EaseUser> getContactList() {
        if (isLoggedIn() && contactList == null) {
            contactList = new Hashtable<String, EaseUser>(new ContactDao(appContext).getContactMap());
        }
        if (contactList == null) {
            contactList = new Hashtable<String, EaseUser>();
        }
        return contactList;
    }

    public void saveContact(EaseUser user) {
        getContactList().put(user.getUsername(), user);
        new ContactDao(appContext).saveContact(user);
    }

    public void updateContactList(List<EaseUser> users) {
        for (EaseUser user : users) {
            saveContact(user);
        }
    }

    /** Loads the friends and their profiles from the server, unless a load runs or has run. */
    public synchronized void asyncFetchContactsFromServer(EMValueCallBack callback) {
        if (syncingContacts || contactsSynced) {
            return;
        }
        syncingContacts = true;
        new ContactLoadThread(this, callback).start();
    }

    /** Loads the joined groups from the server, unless a load runs or has run. */
    public synchronized void asyncFetchGroupsFromServer(EMCallBack callback) {
        if (syncingGroups || groupsSynced) {
            return;
        }
        syncingGroups = true;
        new GroupLoadThread(this, callback).start();
    }

    /** Loads the blacklist from the server, unless a load runs or has run. */
    public synchronized void asyncFetchBlacklistFromServer(EMValueCallBack callback) {
        if (syncingBlacklist || blacklistSynced) {
            return;
        }
        syncingBlacklist = true;
        new BlacklistLoadThread(this, callback).start();
    }

    /** Logs out of the IM server; the state is reset whether that succeeds or fails. */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new LogoutCallback(this, callback));
    }

    void notifyContactSyncListeners(boolean success) {
        for (StateListener listener : contactSyncListeners) {
            listener.onStateChanged(success);
        }
    }

    void notifyGroupSyncListeners(boolean success) {
        for (StateListener listener : groupSyncListeners) {
            listener.onStateChanged(success);
        }
    }

    void notifyBlacklistSyncListeners(boolean success) {
        for (StateListener listener : blacklistSyncListeners) {
            listener.onStateChanged(success);
        }
    }

    /** Forgets the signed-in user's state and closes his database. */
    public synchronized void reset() {
        contactsSynced = false;
        syncingContacts = false;
        groupsSynced = false;
        syncingGroups = false;
        blacklistSynced = false;
        syncingBlacklist = false;
        contactList = null;
        username = null;
        userManager.reset();
        DatabaseManager.getInstance().clear();
    }
}
