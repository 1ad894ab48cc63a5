/*
 * Checks whether the current user may open the RPA designer, then sends the browser to it.
 * preOpenForm loads the rpacp app parameters for the root org and cancels the open in three cases:
 * public-cloud control is on and the tenant is public cloud, url/appid/appsecret are missing or
 * blank, or the remote RpaService returns a refusal message. beforeBindData loads the url
 * parameter again, appends the studio path, converts it to a ticket URL, opens it and closes this
 * form, so the form only serves as a launcher.
 */
package kd.rpac.rpads.formplugin;

import com.alibaba.fastjson.JSON;

import java.util.EventObject;
import java.util.Map;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.entity.param.AppParam;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.login.utils.StringUtils;
import kd.bos.orm.util.CollectionUtils;
import kd.bos.servicehelper.DispatchServiceHelper;
import kd.bos.servicehelper.license.LicenseServiceHelper;
import kd.bos.servicehelper.org.OrgUnitServiceHelper;
import kd.bos.servicehelper.parameter.SystemParamServiceHelper;
import kd.bos.session.EncreptSessionUtils;

public class DesignerAppHomePlugin extends AbstractFormPlugin {

    private static Log logger = LogFactory.getLog(DesignerAppHomePlugin.class);

    @Override
    public void preOpenForm(PreOpenFormEventArgs e) {
        super.preOpenForm(e);
        logger.info("开始preOpenForm");
        logger.info("开始打开艺赛旗设计器");
        // 获取rpa云系统参数
        AppInfo appInfo = AppMetadataCache.getAppInfo("rpacp");
        // The parameters are looked up by app id and the root org, so every user gets the
        // group-level values rather than their own org's.
        AppParam apm = new AppParam();
        apm.setAppId(appInfo.getId());
        apm.setOrgId(OrgUnitServiceHelper.getRootOrgId());
        Map<String, Object> rpaSysParameter = SystemParamServiceHelper.loadAppParameterFromCache(apm);
        // 只记录参数名，避免将appsecret写入日志
        logger.info("获取到的rpa系统参数："+ JSON.toJSONString(rpaSysParameter == null ? null : rpaSysParameter.keySet()));

        String pubTenantType = LicenseServiceHelper.getPubTenantType();
        logger.info("许可类型："+pubTenantType);
        // The block runs only when pubtenantcontrol is the Boolean TRUE; the tenant type is then
        // compared as the string "true".
        if(!CollectionUtils.isEmpty(rpaSysParameter) && Boolean.TRUE.equals(rpaSysParameter.get("pubtenantcontrol"))){
            // 公有云禁止使用
            logger.info("许可开关：已打开");
            if("true".equals(pubTenantType)){
                e.setCancel(true);
                e.setCancelMessage(ResManager.loadKDString("暂不支持公有云使用，请联系管理员。",
                        "DesignerAppHomePlugin_4", "rpac-rpads-formplugin", new Object[0]));
                return;
            }
        }

        // Each of url, appid and appsecret must be present and not blank after trim, so a url of
        // only spaces still cancels the open.
        if (CollectionUtils.isEmpty(rpaSysParameter) || rpaSysParameter.get("url")==null
                || StringUtils.isEmpty(rpaSysParameter.get("url").toString().trim())
                || rpaSysParameter.get("appid")==null || StringUtils.isEmpty(rpaSysParameter.get("appid").toString().trim())
                || rpaSysParameter.get("appsecret")==null || StringUtils.isEmpty(rpaSysParameter.get("appsecret").toString().trim())){
            e.setCancel(true);
            e.setCancelMessage(ResManager.loadKDString("您还未初始化系统，请到“基础服务云->公共设置->参数配置->系统参数->应用->RPA服务云->RPA控制台”分类下初始化系统后使用。", "DesignerAppHomePlugin_0", "rpac-rpads-formplugin", new Object[0]));
            return;
        }

        // 调用服务接口判断是否可以打开RPA
        String message = (String) DispatchServiceHelper.invokeBizService("rpac", "rpacp", "RpaService", "isUserHasRightToOpenRPA", new Object[]{Long.parseLong(RequestContext.get().getUserId())});
        // A null result means the user is allowed; any returned text becomes the cancel reason
        // shown to the user.
        if (message !=null) {
            e.setCancel(true);
            e.setCancelMessage(message);
        }
    }

    @Override
    public void beforeBindData(EventObject e) {
        super.beforeBindData(e);
        try {
            // 获取rpa云地址，拼接打开艺赛旗接口
            AppInfo appInfo = AppMetadataCache.getAppInfo("rpacp");
            AppParam apm = new AppParam();
            apm.setAppId(appInfo.getId());
            apm.setOrgId(OrgUnitServiceHelper.getRootOrgId());
            String sUrl = (String) SystemParamServiceHelper.loadAppParameterFromCache(apm,"url");
            // This checks only the url, because the other parameters were checked in preOpenForm;
            // a null or empty url shows a notification instead of opening.
            if (!StringUtils.isEmpty(sUrl)) {
                // A url "X" becomes "X/console/openstudio", so a trailing slash in the parameter
                // gives a double slash.
                sUrl = sUrl.concat("/console/openstudio");
                // 对URL进行转换
                String newUrl = EncreptSessionUtils.generateTicketUrl(sUrl);
                // Only the plain address is logged, not the ticket URL.
                logger.info("url:"+sUrl);
                getView().openUrl(newUrl);
                getView().close();
            } else {
                getView().showErrorNotification(ResManager.loadKDString("设计器打开失败，请稍后再试", "DesignerAppHomePlugin_1", "rpac-rpads-formplugin", new Object[0]));
            }
        } catch (Exception ex) {
            // Any exception, including a null appInfo, is logged and shown to the user as a
            // generic error.
            logger.error(ex);
            getView().showErrMessage(ResManager.loadKDString("打开菜单错误", "DesignerAppHomePlugin_2", "rpac-rpads-formplugin", new Object[0]),
                    ResManager.loadKDString("应用发生错误，请联系管理员。", "DesignerAppHomePlugin_3", "rpac-rpads-formplugin", new Object[0]));
        }
    }

}
