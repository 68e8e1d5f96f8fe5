/*
 * Binds the login screen layout. Its LinearLayout root holds 19 required children: six Buttons,
 * four SYEditText inputs, two TextViews, two RadioButtons, a RadioGroup, a LinearLayout, a
 * HeadView, an SYFromView and an SYUserProtocolView. inflate builds the layout and passes its root
 * to bind. bind resolves every child by ID in a fixed order and throws NullPointerException at the
 * first one missing, so a returned binding has all fields set. Many fields are renamed from their
 * layout IDs, and the constructor maps each ID-named parameter to its field.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYEditText;
import com.example.cchuangjiang.a3thParty.SYWidget.SYFromView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYUserProtocolView;

/**
 * A ViewBinding implementation for login_activity.xml
 */
public final class LoginActivityBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout rootView;
    
    /**
     * Found under the ID dkcht.
     */
    @NonNull
    public final TextView infoLabel;
    
    /**
     * Found under the ID dluDJ.
     */
    @NonNull
    public final Button infoButton;
    
    @NonNull
    public final HeadView headView;
    
    @NonNull
    public final Button loginButton;
    
    /**
     * Found under login_name; like passwordInput, phoneInput and smsInput, it is an SYEditText
     * rather than a platform EditText.
     */
    @NonNull
    public final SYEditText nameInput;
    
    @NonNull
    public final SYEditText passwordInput;
    
    @NonNull
    public final SYEditText phoneInput;
    
    @NonNull
    public final RadioGroup loginTypeGroup;
    
    /**
     * Found under the ID login_smd.
     */
    @NonNull
    public final Button smsLoginButton;
    
    @NonNull
    public final SYEditText smsInput;
    
    @NonNull
    public final LinearLayout phoneLayout;
    
    @NonNull
    public final RadioButton phoneSmsRadio;
    
    /**
     * Found under the ID syFrom; the field is spelled syForm.
     */
    @NonNull
    public final SYFromView syForm;
    
    @NonNull
    public final TextView thirdPartyLabel;
    
    @NonNull
    public final SYUserProtocolView userProtocolView;
    
    @NonNull
    public final RadioButton usernamePwdRadio;
    
    /**
     * Found under the ID wechat_login.
     */
    @NonNull
    public final Button wechatButton;
    
    /**
     * Found under the ID wjmima.
     */
    @NonNull
    public final Button forgotPasswordButton;
    
    /**
     * Found under the ID zhuc.
     */
    @NonNull
    public final Button registerButton;
    
    /**
     * Parameters carry the layout ID names and are stored under different field names. For
     * example, dkcht goes to infoLabel, loginSmd to smsLoginButton and zhuc to registerButton. Six
     * of the parameters are Buttons and four are SYEditTexts, so their position alone decides
     * which field each one fills.
     */
    private LoginActivityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dkcht,
            @NonNull Button dluDJ,
            @NonNull HeadView headView,
            @NonNull Button loginBtn,
            @NonNull SYEditText loginName,
            @NonNull SYEditText loginPassword,
            @NonNull SYEditText loginPhone,
            @NonNull RadioGroup loginRadioGroup,
            @NonNull Button loginSmd,
            @NonNull SYEditText loginSms,
            @NonNull LinearLayout phoneLayout,
            @NonNull RadioButton phoneSmsRadio,
            @NonNull SYFromView syFrom,
            @NonNull TextView thirdLabel,
            @NonNull SYUserProtocolView userProtocol,
            @NonNull RadioButton usernamePwdRadio,
            @NonNull Button wechatLogin,
            @NonNull Button wjmima,
            @NonNull Button zhuc) {
        this.rootView = rootView;
        this.infoLabel = dkcht;
        this.infoButton = dluDJ;
        this.headView = headView;
        this.loginButton = loginBtn;
        this.nameInput = loginName;
        this.passwordInput = loginPassword;
        this.phoneInput = loginPhone;
        this.loginTypeGroup = loginRadioGroup;
        this.smsLoginButton = loginSmd;
        this.smsInput = loginSms;
        this.phoneLayout = phoneLayout;
        this.phoneSmsRadio = phoneSmsRadio;
        this.syForm = syFrom;
        this.thirdPartyLabel = thirdLabel;
        this.userProtocolView = userProtocol;
        this.usernamePwdRadio = usernamePwdRadio;
        this.wechatButton = wechatLogin;
        this.forgotPasswordButton = wjmima;
        this.registerButton = zhuc;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. If attachToParent is true, the root is
        // added to parent afterward, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.login_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        int id;
        
        // All 19 lookups follow the same pattern, in the order dkcht, dluDJ, head_view, login_btn,
        // login_name, login_password, login_phone, login_radio_group, login_smd, login_sms,
        // phone_layout, phone_sms_radio, syFrom, third_label, user_protocol, username_pwd_radio,
        // wechat_login, wjmima, zhuc. The exception names only the first missing ID, so a layout
        // lacking both login_sms and zhuc reports login_sms.
        id = R.id.dkcht;
        TextView infoLabel = rootView.findViewById(id);
        if (infoLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.dluDJ;
        Button infoButton = rootView.findViewById(id);
        if (infoButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.head_view;
        HeadView headView = rootView.findViewById(id);
        if (headView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.login_btn;
        Button loginButton = rootView.findViewById(id);
        if (loginButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.login_name;
        SYEditText nameInput = rootView.findViewById(id);
        if (nameInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.login_password;
        SYEditText passwordInput = rootView.findViewById(id);
        if (passwordInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.login_phone;
        SYEditText phoneInput = rootView.findViewById(id);
        if (phoneInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // The RadioGroup and the two RadioButtons phone_sms_radio and username_pwd_radio are bound
        // as separate fields. Nothing here checks that the buttons sit inside this group.
        id = R.id.login_radio_group;
        RadioGroup loginTypeGroup = rootView.findViewById(id);
        if (loginTypeGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.login_smd;
        Button smsLoginButton = rootView.findViewById(id);
        if (smsLoginButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.login_sms;
        SYEditText smsInput = rootView.findViewById(id);
        if (smsInput == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // phone_layout is a LinearLayout child distinct from the root, which is also a
        // LinearLayout.
        id = R.id.phone_layout;
        LinearLayout phoneLayout = rootView.findViewById(id);
        if (phoneLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.phone_sms_radio;
        RadioButton phoneSmsRadio = rootView.findViewById(id);
        if (phoneSmsRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // The layout ID is syFrom, while the field that receives the view is named syForm.
        id = R.id.syFrom;
        SYFromView syForm = rootView.findViewById(id);
        if (syForm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.third_label;
        TextView thirdPartyLabel = rootView.findViewById(id);
        if (thirdPartyLabel == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.user_protocol;
        SYUserProtocolView userProtocolView = rootView.findViewById(id);
        if (userProtocolView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.username_pwd_radio;
        RadioButton usernamePwdRadio = rootView.findViewById(id);
        if (usernamePwdRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.wechat_login;
        Button wechatButton = rootView.findViewById(id);
        if (wechatButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.wjmima;
        Button forgotPasswordButton = rootView.findViewById(id);
        if (forgotPasswordButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.zhuc;
        Button registerButton = rootView.findViewById(id);
        if (registerButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // Arguments must follow the constructor's parameter order exactly. Swapping two same-typed
        // views, such as loginButton and smsLoginButton, still compiles but wires the wrong
        // button. The root must be a LinearLayout, or the cast throws ClassCastException.
        return new LoginActivityBinding((LinearLayout) rootView, infoLabel, infoButton,
            headView, loginButton, nameInput, passwordInput, phoneInput, loginTypeGroup,
            smsLoginButton, smsInput, phoneLayout, phoneSmsRadio, syForm, thirdPartyLabel,
            userProtocolView, usernamePwdRadio, wechatButton, forgotPasswordButton, registerButton);
    }
}
