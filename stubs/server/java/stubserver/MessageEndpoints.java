// A stand-in for the app's PHP backend: paging messages and their replies, circulars and letterheads.
package stubserver;

import static stubserver.StubServer.failure;
import static stubserver.StubServer.isBlank;
import static stubserver.StubServer.success;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: "messages" {id (= pagingid), orgID, senderID, receiverIDs, msg, date, path, senttoAll, replyflag,
 * pdf_path}, "replies" {id, pagingid, userID, message, date}, "circulars" {orgID, circular_no, name,
 * description, path, createdon}, "letterheads" (the LetterHeadData keys), "letterheadHeaders" {orgID, title}: an
 * organisation's letterhead, on which replies and letterheads are printed, and "files" {path, type, data (base64)}:
 * what the server serves back at baseURL + path.
 */
final class MessageEndpoints {

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    MessageEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("api_paging", form -> send(form, form.get("receiverID"), form.get("selectAll"), ""));
        endpoints.put("api_upload_cicular", form -> form.get("file") == null ? failure("Please attach a file")
                : send(form, form.get("receiverID"), form.get("senttoAll"), form.get("file")));
        endpoints.put("api_receivedpaging", form -> list(form, "receiverIDs"));
        endpoints.put("api_staff_paging", form -> list(form, "senderID"));
        endpoints.put("api_delete_name_msg", this::delete);
        endpoints.put("api_get_pagingdetails", this::details);
        endpoints.put("api_reply_message", form -> reply(form.get("message_id"), form.get("userID"), form.get("message")));
        endpoints.put("api_paging_response", form -> reply(form.get("pagingid"), form.get("senderID"), form.get("msg")));
        endpoints.put("get_circular", this::circulars);
        endpoints.put("api_staff_letterhead", this::sendLetterhead);
        endpoints.put("api_received_letterhead", form -> letterheads("receiver_id", form.get("receiver_id")));
        endpoints.put("api_send_letterhead", form -> letterheads("sender_id", form.get("sender_id")));
    }

    /** A message from senderID to the listed staff of the sender's organisation, or to all of them. */
    private Map<String, Object> send(Map<String, String> form, String receiverIDs, String toAll, String path) {
        Map<String, String> sender = store.staffById(form.get("senderID"));
        String msg = form.get("msg");
        if (sender == null) {
            return failure("Unknown sender");
        }
        if (isBlank(msg)) {
            return failure("Enter Message");
        }
        List<String> receivers = new ArrayList<>();
        for (Map<String, String> staff : store.staff) {
            boolean chosen = "YES".equalsIgnoreCase(toAll)
                    || Arrays.asList(String.valueOf(receiverIDs).split(",")).contains(staff.get("userID"));
            if (chosen && staff.get("orgID").equals(sender.get("orgID")) && !staff.get("userID").equals(sender.get("userID"))) {
                receivers.add(staff.get("userID"));
            }
        }
        if (receivers.isEmpty()) {
            return failure("Please select employee");
        }
        Map<String, String> message = new HashMap<>();
        message.put("id", store.nextId());
        message.put("orgID", sender.get("orgID"));
        message.put("senderID", sender.get("userID"));
        message.put("receiverIDs", String.join(",", receivers));
        message.put("msg", msg.trim());
        message.put("date", LocalDateTime.now().format(STAMP));
        message.put("path", path);
        message.put("senttoAll", "YES".equalsIgnoreCase(toAll) ? "YES" : "NO");
        message.put("replyflag", "NO");
        message.put("pdf_path", "");
        store.table("messages").add(message);
        return success("Message sent to " + receivers.size() + " staff");
    }

    /** The user's received (key receiverIDs) or sent (key senderID) messages, newest first. */
    private Map<String, Object> list(Map<String, String> form, String key) {
        String userID = form.get("userID");
        if (store.staffById(userID) == null) {
            return failure("Unknown user");
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> message : store.table("messages")) {
            if (Arrays.asList(message.get(key).split(",")).contains(userID)) {
                Map<String, String> reply = lastReply(message.get("id"));
                Map<String, String> row = new LinkedHashMap<>();
                row.put("pagingid", message.get("id"));
                row.put("msg", message.get("msg"));
                row.put("date", message.get("date"));
                row.put("flag", reply == null ? "no" : "yes");
                row.put("reference_id", reply == null ? "" : reply.get("id"));
                data.add(0, row);
            }
        }
        if (data.isEmpty()) {
            return failure("No messages");
        }
        Map<String, Object> answer = success(data.size() + " messages");
        answer.put("data", data);
        return answer;
    }

    private Map<String, Object> delete(Map<String, String> form) {
        Map<String, String> message = Store.find(store.table("messages"), "id", form.get("id"));
        if (message == null) {
            return failure("No such message");
        }
        store.table("messages").remove(message);
        return success("Message deleted");
    }

    private Map<String, Object> details(Map<String, String> form) {
        Map<String, String> message = Store.find(store.table("messages"), "id", form.get("pagingID"));
        if (message == null) {
            return failure("No such message");
        }
        Map<String, String> sender = store.staffById(message.get("senderID"));
        List<Map<String, String>> receivers = new ArrayList<>();
        for (String id : message.get("receiverIDs").split(",")) {
            Map<String, String> staff = store.staffById(id);
            receivers.add(Map.of("empName", staff.get("fullName"), "designation", staff.get("designation")));
        }
        Map<String, Object> answer = success("Message details");
        for (String key : new String[]{"msg", "date", "replyflag", "pdf_path", "path", "senttoAll"}) {
            answer.put(key, message.get(key));
        }
        answer.put("headerflag", header(message.get("orgID")) == null ? "NO" : "YES");
        answer.put("senderName", sender.get("fullName"));
        answer.put("designation", sender.get("designation"));
        answer.put("receivers", receivers);
        return answer;
    }

    /** A receiver's reply, printed on the organisation's letterhead as the message's reply document. */
    private Map<String, Object> reply(String pagingID, String userID, String text) {
        Map<String, String> message = Store.find(store.table("messages"), "id", pagingID);
        Map<String, String> user = store.staffById(userID);
        if (message == null || user == null) {
            return failure(message == null ? "No such message" : "Unknown user");
        }
        if (!Arrays.asList(message.get("receiverIDs").split(",")).contains(userID)) {
            return failure("Only a receiver can reply");
        }
        if (header(message.get("orgID")) == null) {
            return failure("No Letterhead Available,Contact Admin/HR");
        }
        if (isBlank(text)) {
            return failure("Enter Message");
        }
        Map<String, String> reply = new HashMap<>();
        reply.put("id", store.nextId());
        reply.put("pagingid", pagingID);
        reply.put("userID", userID);
        reply.put("message", text.trim());
        reply.put("date", LocalDateTime.now().format(STAMP));
        store.table("replies").add(reply);
        message.put("replyflag", "YES");
        message.put("pdf_path", document("reply_" + reply.get("id"), message.get("orgID"), "Reply from "
                + user.get("fullName"), text.trim()));
        return success("Reply sent");
    }

    private Map<String, String> lastReply(String pagingID) {
        Map<String, String> last = null;
        for (Map<String, String> reply : store.table("replies")) {
            last = reply.get("pagingid").equals(pagingID) ? reply : last;
        }
        return last;
    }

    private Map<String, Object> circulars(Map<String, String> form) {
        List<Map<String, String>> users = new ArrayList<>();
        for (Map<String, String> circular : store.table("circulars")) {
            if (circular.get("orgID").equals(form.get("orgID"))) {
                users.add(circular);
            }
        }
        if (users.isEmpty()) {
            return failure("No circulars");
        }
        Map<String, Object> answer = success(users.size() + " circulars");
        answer.put("users", users);
        return answer;
    }

    /** One letterhead per receiver, each printed as a document on the organisation's letterhead. */
    private Map<String, Object> sendLetterhead(Map<String, String> form) {
        Map<String, String> sender = store.staffById(form.get("sender_id"));
        String title = form.get("title");
        String text = form.get("message");
        if (sender == null) {
            return failure("Unknown sender");
        }
        if (isBlank(title) || isBlank(text)) {
            return failure("Enter Title and Message");
        }
        if (header(sender.get("orgID")) == null) {
            return failure("No Letterhead Available,Contact Admin/HR");
        }
        List<Map<String, String>> receivers = new ArrayList<>();
        for (String id : String.valueOf(form.get("receiver_id")).split(",")) {
            Map<String, String> staff = store.staffById(id);
            if (staff == null || !staff.get("orgID").equals(sender.get("orgID"))) {
                return failure("Please select employee");
            }
            receivers.add(staff);
        }
        for (Map<String, String> receiver : receivers) {
            Map<String, String> letter = new HashMap<>();
            letter.put("id", store.nextId());
            letter.put("leterheadno", "LH/" + sender.get("orgID") + "/" + letter.get("id"));
            letter.put("orgID", sender.get("orgID"));
            letter.put("sender_id", sender.get("userID"));
            letter.put("receiver_id", receiver.get("userID"));
            letter.put("title", title.trim());
            letter.put("creadon", LocalDateTime.now().format(STAMP).substring(0, 10));
            letter.put("pdfpath", document("letterhead_" + letter.get("id"), sender.get("orgID"),
                    title.trim() + " (to " + receiver.get("fullName") + ")", text.trim()));
            store.table("letterheads").add(letter);
        }
        return success("Letterhead sent to " + receivers.size() + " staff");
    }

    private Map<String, Object> letterheads(String key, String userID) {
        if (store.staffById(userID) == null) {
            return failure("Unknown user");
        }
        List<Map<String, String>> users = new ArrayList<>();
        for (Map<String, String> letter : store.table("letterheads")) {
            if (letter.get(key).equals(userID)) {
                users.add(letter);
            }
        }
        Map<String, Object> answer = users.isEmpty() ? failure("No Records Found") : success(users.size() + " letterheads");
        answer.put("users", users);
        return answer;
    }

    private Map<String, String> header(String orgID) {
        return Store.find(store.table("letterheadHeaders"), "orgID", orgID);
    }

    /** A page with the organisation's letterhead, a title and a text, kept in "files"; its served path. */
    private String document(String name, String orgID, String title, String text) {
        String page = "<html><body><h2>" + escape(header(orgID).get("title")) + "</h2><h3>" + escape(title)
                + "</h3><p>" + escape(text) + "</p></body></html>";
        Map<String, String> file = new HashMap<>();
        file.put("path", "uploads/" + name + ".html");
        file.put("type", "text/html; charset=utf-8");
        file.put("data", Base64.getEncoder().encodeToString(page.getBytes(StandardCharsets.UTF_8)));
        store.table("files").add(file);
        return file.get("path");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
