// Backend replacement written for this project: login / logout, user info, home counters, the
// activity feed, feedback, the app version and the file downloads.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Server.obj;

/**
 * Registers the login, profile, home-counter, feed, feedback, version and download routes on the
 * Server, all working on the shared Store. Login is registered with routeOpen; it puts a random
 * token into st.tokens mapped to the user's id and returns it with the profile, and logout removes
 * it. The feed and the consultation thread both build their rows with sender. The download routes
 * pick a content type from the file name's extension.
 */
class CoreApi {

    static void register(Server s) {
        Store st = s.store;

        s.routeOpen("POST", "/mobile/login", r -> {
            for (Store.User u : st.users) {
                if (u.username.equals(r.get("username"))) {
                    if (!u.password.equals(r.get("password"))) break;
                    String token = UUID.randomUUID().toString().replace("-", "");
                    st.tokens.put(token, u.id);
                    Map<String, Object> m = profile(st, u);
                    m.put("token", token);
                    return m;
                }
            }
            throw Server.refuse("账号或密码错误");
        });

        s.route("GET", "/mobile/logout", r -> {
            st.tokens.remove(r.token);
            return null;
        });

        s.route("POST", "/mobile/userinfo", r -> profile(st, r.user));

        s.route("GET", "/mobile/home", r -> {
            Store.User u = r.user;
            int waiting = 0, inviting = 0, pending = 0, in = 0, out = 0;
            for (Store.Consultation c : st.consultations) {
                String status = st.status(c);
                boolean mine = c.originatorId == u.id || c.invitedUserId == u.id;
                if (mine && (Store.WAITING.equals(status) || Store.RUNNING.equals(status))) waiting++;
                if (c.invitedUserId == u.id && Store.NOTIFIED.equals(status)) inviting++;
                if (Store.AUDITING.equals(status) && st.auditsConsultation(u, c)) pending++;
            }
            for (Store.Transform t : st.transforms) {
                if (t.type == 1 && st.auditsTransform(u, t)) pending++;
                if (t.transformUserId == u.id && t.type == 3) in++;
                if (t.fromUserId == u.id && (t.type == 1 || t.type == 3 || t.type == 4)) out++;
            }
            return obj("waitingConsultationCount", waiting, "invitingConsultationCount", inviting,
                    "pendingCount", pending, "pendingTransformInCount", in, "pendingTransformOutCount", out);
        });

        // the user's feed: every thread entry addressed to them, newest first
        s.route("POST", "/mobile/msg/all", r -> {
            List<Object> list = new ArrayList<>();
            for (Store.Msg m : st.msgs) {
                if (!m.to.contains(r.user.id)) continue;
                Store.Patient p = null;
                if (m.consultationId != 0) p = st.patient(st.consultation(m.consultationId).patientId);
                else if (m.transformId != 0) p = st.patient(st.transform(m.transformId).patientId);
                Map<String, Object> row = sender(st, m);
                row.put("consultationId", m.consultationId);
                row.put("transformId", m.transformId);
                if (p != null) {
                    row.put("patientName", p.name);
                    row.put("patientSex", p.sex);
                    row.put("patientAge", p.age);
                    row.put("patientIllnessName", st.illnessName(p.illnessId));
                }
                list.add(row);
            }
            Collections.reverse(list);
            return Server.page(list, r);
        });

        s.route("POST", "/mobile/feedback", r -> {
            String content = r.get("content");
            if (content == null || content.trim().isEmpty()) throw Server.refuse("请输入您的建议");
            Store.Feedback f = new Store.Feedback();
            f.userId = r.user.id;
            f.content = content;
            st.feedbacks.add(f);
            return null;
        });

        s.routeOpen("GET", "/mobile/app/version", r -> obj("value", st.version.value, "remark", st.version.remark,
                "url", "http://" + r.host + "/app/" + st.version.file));
        s.routeOpen("GET", "/app/{name}", r -> new Server.Raw("application/vnd.android.package-archive", st.appFiles.get(r.get("name"))));

        s.routeOpen("GET", "/image/head/{name}", r -> file(st.heads.get(r.get("name")), r.get("name")));
        s.routeOpen("GET", "/image/patient/{name}", r -> file(st.uploads.get(r.get("name")), r.get("name")));
        s.routeOpen("GET", "/doc/medicalRecord/{name}", r -> file(st.uploads.get(r.get("name")), r.get("name")));
    }

    /** The profile fields of UserInfoBean / UserBean; username is the name the screens show. */
    static Map<String, Object> profile(Store st, Store.User u) {
        return obj("username", u.name, "orgname", st.orgName(u), "position", u.position,
                "fee", u.fee, "headImg", u.headImg, "celllPhone", u.phone,
                "isAuditConsultation", u.isAuditConsultation, "isAuditTransfer", u.isAuditTransfer,
                "isPayByScore", u.isPayByScore, "balance", u.balance);
    }

    /** sendUserName / orgName (absent for system notices), content, createTime, timeStamp of a thread entry. */
    static Map<String, Object> sender(Store st, Store.Msg m) {
        Store.User u = st.user(m.sendUserId);
        return obj("sendUserName", u == null ? null : u.name, "orgName", st.orgName(u), "content", m.content,
                "createTime", Store.format(m.time, "yyyy-MM-dd HH:mm"), "timeStamp", m.time);
    }

    static Server.Raw file(byte[] bytes, String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("pdf") ? "application/pdf" : "application/octet-stream";
        return new Server.Raw(type, bytes);
    }
}
