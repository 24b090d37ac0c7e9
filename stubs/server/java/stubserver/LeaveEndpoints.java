// A stand-in for the app's PHP backend: leave and work-from-home requests, their answers, the
// leave ledger, the work-from-home notices and the holiday list.
package stubserver;

import static stubserver.StubServer.failure;
import static stubserver.StubServer.success;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Leaves live in the table "leaves" and work-from-home requests in "wfh"; a request is answered
 * once, while its status is "pending". store.leaveBalances holds each balance as it stands now:
 * approving a leave debits its days, cancelling an approved one credits them back.
 */
final class LeaveEndpoints {

    static final List<String> LEAVE_TYPES = List.of("Sick Leave", "Casual Leave", "Earned Leave", "Compensatory Leave");

    private final Store store;

    LeaveEndpoints(Store store) {
        this.store = store;
    }

    void register(Map<String, StubServer.Endpoint> endpoints) {
        endpoints.put("api_leave_report", this::leaveReport);
        endpoints.put("api_cancel_leave", this::cancelLeave);
        endpoints.put("api_leave_response", this::leaveResponse);
        endpoints.put("api_workfromhome_response1", this::workFromHomeResponse);
        endpoints.put("api_team_pending_leave", form -> teamPending(form, "leaves", "leave applications"));
        endpoints.put("api_team_pending_workfromhome", form -> teamPending(form, "wfh", "work from home applications"));
        endpoints.put("api_get_workfromhome_notification", this::workFromHomeNotices);
        endpoints.put("api_get_holidaylist", this::holidayList);
    }

    /**
     * The ledger of one leave type: an opening credit, then each leave with the days it debits
     * (only an approved leave debits), so the last balance is the balance of the store.
     */
    private Map<String, Object> leaveReport(Map<String, String> form) {
        Map<String, String> user = store.staffInOrg(form.get("userID"), form.get("orgID"));
        String type = form.get("type");
        if (user == null) {
            return failure("No employee " + form.get("userID"));
        }
        if (!LEAVE_TYPES.contains(type)) {
            return failure("Unknown leave type " + type);
        }
        List<Map<String, String>> leaves = new ArrayList<>();
        BigDecimal balance = new BigDecimal(store.leaveBalance(user.get("userID"), type));
        for (Map<String, String> leave : store.table("leaves")) {
            if (leave.get("userID").equals(user.get("userID")) && leave.get("type").equals(type)) {
                leaves.add(leave);
                balance = balance.add(debit(leave));
            }
        }
        leaves.sort(Comparator.comparing((Map<String, String> leave) -> leave.get("startdate")));
        // the balance is opened on the first day of the year of the first leave
        String first = leaves.isEmpty() ? LocalDate.now().toString() : leaves.get(0).get("startdate");
        String opening = displayDate(LocalDate.parse(first).withDayOfYear(1).toString());
        List<Map<String, String>> data = new ArrayList<>();
        data.add(ledgerRow(opening, balance.toPlainString(), "0", balance, "0", "", "Opening balance", "", opening));
        for (Map<String, String> leave : leaves) {
            BigDecimal debited = debit(leave);
            balance = balance.subtract(debited);
            data.add(ledgerRow(displayDate(leave.get("startdate")), "0", debited.toPlainString(), balance, "1",
                    leave.get("id"), leave.get("reason") + " (" + leave.get("status") + ")", leave.get("status"),
                    displayDate(leave.get("createdon"))));
        }
        Map<String, Object> answer = success(type + " of " + user.get("fullName"));
        answer.put("data", data);
        return answer;
    }

    /** The employee cancels an own leave; an approved one gives its days back. */
    private Map<String, Object> cancelLeave(Map<String, String> form) {
        Map<String, String> leave = Store.find(store.table("leaves"), "id", form.get("leaveid"));
        if (leave == null || !leave.get("userID").equals(form.get("userID"))) {
            return failure("No leave " + form.get("leaveid") + " of employee " + form.get("userID"));
        }
        String status = leave.get("status");
        if (!status.equals("pending") && !status.equals("approved")) {
            return failure("This leave is already " + status);
        }
        credit(leave, debit(leave));
        leave.put("status", "cancelled");
        return success("Leave cancelled");
    }

    /** The approver's answer to a leave: approved, rejected, or pending (answered later: no change). */
    private Map<String, Object> leaveResponse(Map<String, String> form) {
        String status = form.get("status");
        if (store.staffById(form.get("userID")) == null) {
            return failure("No employee " + form.get("userID"));
        }
        if ("pending".equals(status)) {
            return success("The application stays pending");
        }
        return answer(form, "leaves", "leaveid", "approved", "rejected", "Leave");
    }

    private Map<String, Object> workFromHomeResponse(Map<String, String> form) {
        return answer(form, "wfh", "wfhid", "approved", "disapproved", "Work from home");
    }

    private Map<String, Object> answer(Map<String, String> form, String table, String idKey, String yes, String no,
            String what) {
        String status = form.get("status");
        if (!yes.equals(status) && !no.equals(status)) {
            return failure("Unknown answer " + status);
        }
        Map<String, String> request = Store.find(store.table(table), "id", form.get(idKey));
        if (request == null || !request.get("userID").equals(form.get("userID"))) {
            return failure("No application " + form.get(idKey) + " of employee " + form.get("userID"));
        }
        if (!request.get("status").equals("pending")) {
            return failure("This application is already " + request.get("status"));
        }
        request.put("status", status);
        if (table.equals("leaves") && status.equals(yes)) {
            credit(request, debit(request).negate());
        }
        return success(what + " " + status);
    }

    /** The pending requests of the staff whose team leader is userID. */
    private Map<String, Object> teamPending(Map<String, String> form, String table, String what) {
        Map<String, String> leader = store.staffInOrg(form.get("userID"), form.get("orgID"));
        if (leader == null) {
            return failure("No employee " + form.get("userID"));
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> request : store.table(table)) {
            Map<String, String> applicant = store.staffById(request.get("userID"));
            if (request.get("status").equals("pending") && applicant != null
                    && leader.get("userID").equals(applicant.get("teamLeaderID"))) {
                String type = request.getOrDefault("type", request.get("daytype"));
                Map<String, String> row = new LinkedHashMap<>();
                for (String key : new String[] {"id", "userID", "startdate", "enddate", "status"}) {
                    row.put(key, request.get(key));
                }
                row.put("orgID", applicant.get("orgID"));
                row.put("fullName", applicant.get("fullName"));
                row.put("type", type);
                row.put("leavetype", type);
                data.add(row);
            }
        }
        if (data.isEmpty()) {
            return failure("No pending " + what);
        }
        Map<String, Object> answer = success("Pending " + what);
        answer.put("data", data);
        return answer;
    }

    /** A notice for each of the employee's work-from-home requests, newest first. */
    private Map<String, Object> workFromHomeNotices(Map<String, String> form) {
        Map<String, String> user = store.staffInOrg(form.get("userID"), form.get("orgID"));
        if (user == null) {
            return failure("No employee " + form.get("userID"));
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> request : store.table("wfh")) {
            if (request.get("userID").equals(user.get("userID"))) {
                String message = "Work from home from " + displayDate(request.get("startdate")) + " to "
                        + displayDate(request.get("enddate")) + " (" + request.get("daytype") + "): "
                        + request.get("status");
                Map<String, String> notice = new LinkedHashMap<>();
                notice.put("notification_id", request.get("id"));
                notice.put("userID", user.get("userID"));
                notice.put("orgID", user.get("orgID"));
                notice.put("fullName", user.get("fullName"));
                notice.put("createdon", request.getOrDefault("createdon", request.get("startdate")));
                notice.put("notification", message);
                notice.put("message", message);
                data.add(notice);
            }
        }
        if (data.isEmpty()) {
            return failure("No work from home notification");
        }
        data.sort(Comparator.comparing((Map<String, String> notice) -> notice.get("createdon")).reversed());
        Map<String, Object> answer = success("Work from home notifications");
        answer.put("data", data);
        return answer;
    }

    private Map<String, Object> holidayList(Map<String, String> form) {
        if (store.organisation(form.get("orgID")) == null) {
            return failure("No organisation " + form.get("orgID"));
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (Map<String, String> holiday : store.holidays) {
            if (holiday.get("orgID").equals(form.get("orgID"))) {
                data.add(Map.of("id", holiday.get("id"), "date", holiday.get("date"),
                        "holiday_name", holiday.get("holiday_name")));
            }
        }
        if (data.isEmpty()) {
            return failure("No holidays");
        }
        data.sort(Comparator.comparing((Map<String, String> holiday) -> holiday.get("date")));
        Map<String, Object> answer = success("Holiday list");
        answer.put("data", data);
        return answer;
    }

    /** The staff member userID of organisation orgID, else null. */
    /** The days a leave takes from the balance: its day count while approved, else none. */
    private static BigDecimal debit(Map<String, String> leave) {
        return leave.get("status").equals("approved") ? new BigDecimal(leave.get("daycount")) : BigDecimal.ZERO;
    }

    private void credit(Map<String, String> leave, BigDecimal days) {
        Map<String, String> row = null;
        for (Map<String, String> balance : store.leaveBalances) {
            if (balance.get("userID").equals(leave.get("userID")) && balance.get("type").equals(leave.get("type"))) {
                row = balance;
            }
        }
        if (row == null) {
            row = new LinkedHashMap<>(Map.of("userID", leave.get("userID"), "type", leave.get("type"), "balance", "0"));
            store.leaveBalances.add(row);
        }
        row.put("balance", new BigDecimal(row.get("balance")).add(days).stripTrailingZeros().toPlainString());
    }

    private static Map<String, String> ledgerRow(String date, String credited, String debited, BigDecimal balance,
            String flag, String leaveid, String description, String leavestatus, String createdon) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("date", date);
        row.put("credited", credited);
        row.put("debited", debited);
        row.put("balance", balance.stripTrailingZeros().toPlainString());
        row.put("flag", flag);
        row.put("leaveid", leaveid);
        row.put("description", description);
        row.put("leavestatus", leavestatus);
        row.put("createdon", createdon);
        return row;
    }

    /** yyyy-MM-dd (a date-time's date part) as dd-MM-yyyy; the ledger shows its dates as they come. */
    private static String displayDate(String date) {
        LocalDate day = LocalDate.parse(date.substring(0, 10));
        return String.format("%02d-%02d-%d", day.getDayOfMonth(), day.getMonthValue(), day.getYear());
    }
}
