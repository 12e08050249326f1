// A stand-in for the invoice server that the app calls through OnApiRequest, kept in memory.
// Accounts, templates (and their custom fields), app params and customers come from a JSON data file (see accounts.json);
// ticket settings, invoices, scans, payments and e-mails live only as long as the process.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;
import java.util.*;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class InvoiceServer {
    private static final String P = "/services/einvoiceapplication/api";
    private static final String IWS = P + "/InvoiceAPI/InvoiceWS/";
    private static final String IUW = P + "/InvoiceAPI/InvoiceUtilsWS/";
    private static final String SETTING = P + "/invoice-ticket-pos-setting/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RND = new SecureRandom();
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter SETTING_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    private static final DateTimeFormatter CREATED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter ANY_DATE =
            DateTimeFormatter.ofPattern("[yyyy-MM-dd][dd/MM/yyyy][['T'][' ']HH:mm[:ss][.SSS]][XXX][Z]");
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s;,]+@[^@\\s;,]+\\.[^@\\s;,]+");
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    public record Email(String taxCode, String transactionUuid, String invoiceNo, List<String> to, long sentAt) {}

    public record InvoiceView(String transactionUuid, String invoiceNo, String reservationCode, String paymentQr,
                              int paymentStatus, int remainScan, boolean cancelled) {}

    private record Template(String templateCode, String originalTemplateCode, String series, int quota, String taxPolicy) {}

    private record Account(String username, String password, String taxCode, JsonObject branch, List<Template> templates) {}

    private record Setting(String taxCode, JsonObject body) {}

    private static final class Invoice {
        String taxCode, transactionUuid, templateCode, series, invoiceNo, reservationCode, codeOfTax, paymentQr;
        String total, amount, tax, discount, cancelReason;
        long issuedMillis;
        int paymentStatus, remainScan;
        Long validFrom, validTo;
        boolean cancelled;
        JsonObject request;
    }

    @SuppressWarnings("serial")
    private static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, String data) {
            this(status, data, data);
        }

        Fail(int status, String message, String data) {
            super(data, null, false, false);
            this.status = status;
            body = json("code", status, "message", message, "data", data);
        }

        Fail with(String key, Object value) {
            body.add(key, GSON.toJsonTree(value));
            return this;
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final JsonObject appParams;
    private final JsonArray customers;
    private final Map<String, JsonArray> customFields = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final TreeMap<Long, Setting> settings = new TreeMap<>();
    private long nextSettingId = 1;
    private final Map<String, Invoice> invoices = new LinkedHashMap<>();
    private final Map<String, Integer> issued = new HashMap<>();
    private final Set<String> paymentQrs = new HashSet<>();
    private final List<Email> outbox = new ArrayList<>();
    private HttpServer http;
    /** While true every request is dropped unanswered, as by an unreachable server (offline paths of tests). */
    public volatile boolean offline;

    private InvoiceServer(Path dataFile) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(dataFile, UTF_8)).getAsJsonObject();
        for (JsonElement e : root.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            List<Template> tpls = new ArrayList<>();
            for (JsonElement t : o.getAsJsonArray("templates")) {
                JsonObject x = t.getAsJsonObject();
                tpls.add(new Template(str(x, "templateCode"), str(x, "originalTemplateCode"), str(x, "invoiceSeries"),
                        x.get("quota").getAsInt(), str(x, "taxPolicy")));
                if (x.has("customFields")) customFields.put(str(o, "taxCode") + "|" + str(x, "templateCode"), x.getAsJsonArray("customFields"));
            }
            JsonObject branch = o.has("branch") ? o.getAsJsonObject("branch") : new JsonObject();
            Account a = new Account(str(o, "username"), str(o, "password"), str(o, "taxCode"), branch, List.copyOf(tpls));
            if (a.username() == null || a.password() == null || a.taxCode() == null)
                throw new IllegalArgumentException("account needs username, password and taxCode: " + o);
            accounts.put(a.username(), a);
        }
        appParams = root.has("appParams") ? root.getAsJsonObject("appParams") : new JsonObject();
        customers = root.has("customers") ? root.getAsJsonArray("customers") : new JsonArray();
    }

    public static InvoiceServer start(int port, Path dataFile) {
        try {
            InvoiceServer s = new InvoiceServer(dataFile);
            InetAddress lo = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
            s.http = HttpServer.create(new InetSocketAddress(lo, port), 0);
            s.http.createContext("/", s::handle);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Sets one app parameter (get-app-params-by-partype) and returns its former value. */
    public synchronized String appParam(String parType, String code, String value) {
        if (!appParams.has(parType)) appParams.add(parType, new JsonObject());
        JsonElement old = appParams.getAsJsonObject(parType).get(code);
        appParams.getAsJsonObject(parType).addProperty(code, value);
        return old == null ? null : old.getAsString();
    }

    public synchronized List<Email> outbox() {
        return List.copyOf(outbox);
    }

    public synchronized Optional<InvoiceView> invoice(String transactionUuid) {
        return invoices.values().stream().filter(i -> i.transactionUuid.equals(transactionUuid)).findFirst()
                .map(i -> new InvoiceView(i.transactionUuid, i.invoiceNo, i.reservationCode, i.paymentQr,
                        i.paymentStatus, i.remainScan, i.cancelled));
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/accounts.json");
        InvoiceServer s = start(port, data);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.baseUrl());
        System.out.flush();
    }

    private void handle(HttpExchange ex) {
        if (offline) {
            ex.close();
            return;
        }
        int status = 200;
        JsonElement out;
        try {
            String target = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "");
            URI uri = URI.create("/" + target.replaceFirst("^/+", ""));
            String path = uri.getPath().replaceAll("/{2,}", "/");
            Map<String, String> q = form(uri.getRawQuery());
            String raw = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            synchronized (this) {
                out = route(ex.getRequestMethod(), path, q, raw, ex.getRequestHeaders());
            }
        } catch (Fail f) {
            status = f.status;
            out = f.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = new Fail(500, "Internal error: " + e).body;
        }
        try {
            byte[] b = GSON.toJson(out).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
        } catch (IOException e) {
            System.err.println("invoice stub: could not write response: " + e);
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String m, String path, Map<String, String> q, String raw, Headers h) {
        String ep = path, arg = null;
        String base = path.startsWith(IWS) ? IWS : path.startsWith(IUW) ? IUW : null;
        if (base != null) {
            String rest = path.substring(base.length());
            int i = rest.indexOf('/');
            ep = (IWS.equals(base) ? "IWS:" : "IUW:") + (i < 0 ? rest : rest.substring(0, i));
            arg = i < 0 ? null : rest.substring(i + 1);
        }
        return switch (m + " " + ep) {
            case "POST /auth/login" -> login(body(raw));
            case "GET " + P + "/app-params/get-app-params-by-partype" -> appParams(auth(h), q.get("parType"));
            case "GET " + SETTING + "search" -> searchSettings(auth(h), q);
            case "POST " + SETTING + "create-or-update" -> saveSetting(auth(h), body(raw));
            case "DELETE " + SETTING + "delete" -> deleteSettings(auth(h), q.get("ids"));
            case "GET IUW:getTenantBranchInfoV2", "GET IUW:getTenantBranchInfo" -> branch(auth(h), arg);
            case "POST IUW:getInvoiceTemplates" -> templates(auth(h), body(raw));
            case "GET IUW:getCustomFields" -> json("errorCode", null, "description", null, "customFields",
                    customFields.getOrDefault(auth(h).taxCode() + "|" + q.get("templateCode"), new JsonArray()));
            case "POST IUW:getProvidesStatusUsingInvoice" -> quotaStatus(auth(h), body(raw));
            case "POST IWS:createInvoice" -> createInvoice(auth(h), arg, body(raw), false);
            case "POST IWS:createInvoiceQrCode" -> createInvoice(auth(h), arg, body(raw), true);
            case "POST IWS:searchInvoiceByTransactionUuid" -> searchInvoice(auth(h), body(raw));
            case "POST IWS:cancelTransactionInvoice" -> cancel(auth(h), body(raw));
            case "POST IUW:updatePaymentPos" -> updatePayment(auth(h), body(raw));
            case "PUT IUW:updateInvoiceScanQrcode" -> scan(auth(h), body(raw));
            case "POST IUW:getQRScanInfo" -> qrScanInfo(auth(h), arg, body(raw));
            case "POST IUW:sendEmailToCustomer" -> email(auth(h), body(raw));
            case "GET /services/companyinfo/api/_search/companies" -> companies(auth(h), q);
            case "GET " + P + "/customer/search-by-info" -> customerSearch(auth(h), q.get("info"));
            default -> throw new Fail(404, "No such endpoint: " + m + " " + path);
        };
    }

    private Account auth(Headers h) {
        for (String c : h.getOrDefault("Cookie", List.of()))
            for (String part : c.split(";")) {
                String p = part.trim();
                Account a = p.startsWith("access_token=") ? accounts.get(tokens.get(p.substring(13))) : null;
                if (a != null) return a;
            }
        String au = h.getFirst("Authorization");
        if (au != null && au.regionMatches(true, 0, "Basic ", 0, 6)) {
            try {
                String up = new String(Base64.getDecoder().decode(au.substring(6).trim()), UTF_8);
                int i = up.indexOf(':');
                Account a = i < 0 ? null : accounts.get(up.substring(0, i));
                if (a != null && a.password().equals(up.substring(i + 1))) return a;
            } catch (IllegalArgumentException ignored) {
            }
        }
        throw new Fail(401, "Unauthorized", "Not logged in or bad credentials");
    }

    private static void checkTax(Account a, String given, String where) {
        if (given != null && !given.isEmpty() && !given.equals(a.taxCode()))
            System.err.println("invoice stub: tax code " + given + " in " + where + " does not match account "
                    + a.username() + " (" + a.taxCode() + "); using the account's");
    }

    private JsonElement login(JsonObject b) {
        String u = str(b, "username"), pw = str(b, "password");
        if (blank(u) || pw == null) throw new Fail(400, "username and password are required");
        Account a = accounts.get(u);
        if (a == null || !a.password().equals(pw)) throw new Fail(401, "Unauthorized", "Bad credentials");
        String token = randomHex(32);
        tokens.put(token, a.username());
        return json("access_token", token, "token_type", "bearer", "refresh_token", randomHex(32), "expires_in", "86399",
                "scope", "read write", "iat", String.valueOf(Instant.now().getEpochSecond()),
                "jti", UUID.randomUUID().toString(), "invoice_cluster", "local", "type", "user");
    }

    private JsonElement appParams(Account a, String parType) {
        JsonArray data = new JsonArray();
        JsonObject params = parType == null || !appParams.has(parType) ? new JsonObject() : appParams.getAsJsonObject(parType);
        String now = LocalDateTime.now().format(CREATED);
        int id = 1;
        for (Map.Entry<String, JsonElement> e : params.entrySet())
            data.add(json("id", id, "state", 1, "createdBy", "system", "createdDate", now, "lastModifiedBy", "system",
                    "lastModifiedDate", now, "parId", id++, "parType", parType, "parCode", e.getKey(),
                    "parName", e.getValue().getAsString(), "description", e.getKey(), "parOrder", null,
                    "langCode", null, "parrentId", null, "used", 1));
        return envelope(200, "OK", data);
    }

    private JsonElement searchSettings(Account a, Map<String, String> q) {
        int page = intParam(q, "page", 0), size = intParam(q, "size", 50);
        if (page < 0 || size <= 0) throw new Fail(400, "page must be >= 0 and size > 0");
        boolean asc = q.getOrDefault("sort", "desc").toLowerCase().contains("asc");
        List<Map.Entry<Long, Setting>> mine = new ArrayList<>(settings.entrySet().stream()
                .filter(e -> e.getValue().taxCode().equals(a.taxCode())).toList());
        if (!asc) mine.sort(Map.Entry.<Long, Setting>comparingByKey().reversed());
        JsonArray data = new JsonArray();
        mine.stream().skip((long) page * size).limit(size).forEach(e -> data.add(e.getValue().body().deepCopy()));
        return envelope(200, "OK", data);
    }

    private JsonElement saveSetting(Account a, JsonObject b) {
        JsonObject ti = obj(b, "ticketInfo"), ii = obj(b, "itemInfo");
        if (ti == null || ii == null) throw new Fail(400, "ticketInfo and itemInfo are required");
        if (blank(str(ii, "itemType"))) throw new Fail(400, "itemInfo.itemType is required");
        template(a, str(ti, "templateCode"), str(ti, "invoiceSeries"));
        String idText = str(b, "id");
        long id;
        boolean created = blank(idText);
        if (created) {
            id = nextSettingId++;
        } else {
            id = parseLong(idText, "id");
            Setting old = settings.get(id);
            if (old == null || !old.taxCode().equals(a.taxCode())) throw new Fail(404, "No ticket setting with id " + id);
        }
        JsonObject stored = b.deepCopy();
        stored.addProperty("id", id);
        if (str(stored, "status") == null) stored.addProperty("status", 1);
        JsonObject sti = stored.getAsJsonObject("ticketInfo");
        if (blank(str(sti, "issuedDate"))) sti.addProperty("issuedDate", OffsetDateTime.now().format(SETTING_DATE));
        settings.put(id, new Setting(a.taxCode(), stored));
        return envelope(created ? 201 : 200, created ? "Created" : "Updated", String.valueOf(id));
    }

    private JsonElement deleteSettings(Account a, String ids) {
        if (blank(ids)) throw new Fail(400, "ids is required");
        List<Long> list = new ArrayList<>();
        for (String s : ids.split(",")) {
            if (s.isBlank()) continue;
            long id = parseLong(s.trim(), "ids");
            Setting st = settings.get(id);
            if (st == null || !st.taxCode().equals(a.taxCode())) throw new Fail(404, "No ticket setting with id " + id);
            list.add(id);
        }
        list.forEach(settings::remove);
        return envelope(200, "Deleted", ids);
    }

    private JsonElement branch(Account a, String taxCode) {
        checkTax(a, taxCode, "path");
        JsonObject info = a.branch().deepCopy();
        JsonObject dpc = obj(info, "decimalPointConfig");
        if (dpc != null)
            for (String k : new ArrayList<>(dpc.keySet())) if (str(dpc, k) != null) dpc.addProperty(k, str(dpc, k));
        return json("errorCode", null, "description", null, "tenantBranchInfo", info);
    }

    private JsonElement templates(Account a, JsonObject b) {
        checkTax(a, str(b, "taxCode"), "body.taxCode");
        JsonArray list = new JsonArray();
        for (Template t : a.templates())
            list.add(json("invoiceSeri", t.series(), "templateCode", t.templateCode(),
                    "originalTemplateCode", t.originalTemplateCode(), "taxPolicy", t.taxPolicy()));
        return json("errorCode", null, "description", null, "template", list, "totalRows", list.size());
    }

    private JsonElement quotaStatus(Account a, JsonObject b) {
        checkTax(a, str(b, "supplierTaxCode"), "body.supplierTaxCode");
        Template t = template(a, str(b, "templateCode"), str(b, "serial"));
        return json("errorCode", null, "description", null, "status", 200, "totalInv", t.quota(),
                "numOfpublishInv", issued.getOrDefault(quotaKey(a, t), 0));
    }

    private JsonElement createInvoice(Account a, String taxCode, JsonObject b, boolean withPaymentQr) {
        checkTax(a, taxCode, "path");
        JsonObject g = obj(b, "generalInvoiceInfo");
        if (g == null) throw new Fail(400, "generalInvoiceInfo is required");
        String uuid = str(g, "transactionUuid");
        if (blank(uuid)) throw new Fail(400, "generalInvoiceInfo.transactionUuid is required");
        Invoice existing = invoices.get(a.taxCode() + "|" + uuid);
        if (existing != null) return releaseResult(existing);
        Template t = template(a, str(g, "templateCode"), str(g, "invoiceSeries"));
        JsonArray items = b.has("itemInfo") && b.get("itemInfo").isJsonArray() ? b.getAsJsonArray("itemInfo") : null;
        if (items == null || items.isEmpty()) throw new Fail(400, "itemInfo must hold at least one item");
        int n = issued.getOrDefault(quotaKey(a, t), 0);
        if (n >= t.quota())
            throw new Fail(400, "No invoice numbers left for template " + t.templateCode() + " series " + t.series()
                    + " (quota " + t.quota() + ")");
        issued.put(quotaKey(a, t), n + 1);
        Invoice inv = new Invoice();
        inv.taxCode = a.taxCode();
        inv.transactionUuid = uuid;
        inv.templateCode = t.templateCode();
        inv.series = t.series();
        inv.invoiceNo = t.series() + String.format("%07d", n + 1);
        inv.reservationCode = randomCode(10);
        inv.codeOfTax = "M1-" + String.format("%02d", LocalDate.now().getYear() % 100) + "-" + randomCode(5) + "-" + randomHex(11).toUpperCase();
        String issuedText = str(g, "invoiceIssuedDate");
        inv.issuedMillis = blank(issuedText) ? System.currentTimeMillis() : parseLong(issuedText, "invoiceIssuedDate");
        inv.paymentStatus = withPaymentQr ? 2 : 1;
        if (withPaymentQr) {
            do inv.paymentQr = "PQ" + inv.taxCode + randomCode(20); while (!paymentQrs.add(inv.paymentQr));
        }
        JsonObject qi = obj(b, "qrCodeInfo") != null ? obj(b, "qrCodeInfo") : obj(g, "qrCodeInfo");
        int total = intOr(str(qi, "totalScan"), 1);
        inv.remainScan = intOr(str(qi, "remainScan"), total);
        inv.validFrom = instant(str(qi, "startDateQrcode"), false);
        inv.validTo = instant(str(qi, "endDateQrcode"), true);
        JsonObject s = obj(b, "summarizeInfo");
        JsonObject first = items.get(0).isJsonObject() ? items.get(0).getAsJsonObject() : new JsonObject();
        inv.total = firstNonBlank(str(s, "totalAmountWithTax"), str(first, "itemTotalAmountWithTax"), "0");
        inv.amount = firstNonBlank(str(s, "totalAmountWithoutTax"), str(first, "itemTotalAmountWithoutTax"), "0");
        inv.tax = firstNonBlank(str(s, "totalTaxAmount"), str(first, "taxAmount"), "0");
        inv.discount = firstNonBlank(str(s, "discountAmount"), "0");
        inv.request = b.deepCopy();
        invoices.put(a.taxCode() + "|" + uuid, inv);
        return releaseResult(inv);
    }

    private JsonElement searchInvoice(Account a, JsonObject b) {
        checkTax(a, str(b, "supplierTaxCode"), "supplierTaxCode");
        String uuid = str(b, "transactionUuid");
        if (blank(uuid)) throw new Fail(400, "transactionUuid is required");
        Invoice inv = invoices.get(a.taxCode() + "|" + uuid);
        if (inv == null) throw new Fail(404, "NOT_FOUND_DATA", "No invoice for transactionUuid " + uuid);
        JsonArray result = new JsonArray();
        result.add(result(inv));
        return json("errorCode", null, "description", null, "result", result);
    }

    private JsonElement cancel(Account a, JsonObject b) {
        checkTax(a, str(b, "supplierTaxCode"), "supplierTaxCode");
        String no = str(b, "invoiceNo"), reason = str(b, "reasonDelete");
        if (blank(no)) throw new Fail(400, "invoiceNo is required");
        if (blank(reason)) throw new Fail(400, "reasonDelete is required");
        List<Invoice> found = mine(a).stream().filter(i -> i.invoiceNo.equals(no))
                .sorted(Comparator.comparing(i -> i.cancelled)).toList();
        if (found.isEmpty()) throw new Fail(404, "No invoice with number " + no).with("errorCode", "NOT_FOUND");
        Invoice inv = found.get(0);
        if (inv.cancelled) throw new Fail(400, "Invoice " + no + " is already cancelled").with("errorCode", "CANCELLED");
        inv.cancelled = true;
        inv.cancelReason = reason;
        return json("errorCode", null, "description", "Invoice " + no + " cancelled");
    }

    private JsonElement updatePayment(Account a, JsonObject b) {
        checkTax(a, str(b, "supplierTaxCode"), "body.supplierTaxCode");
        String uuid = str(b, "transactionUuid");
        if (blank(uuid)) throw paymentFail(400, "transactionUuid is required");
        Invoice inv = invoices.get(a.taxCode() + "|" + uuid);
        if (inv == null) throw paymentFail(404, "No invoice for transactionUuid " + uuid);
        if (inv.cancelled) throw paymentFail(400, "Invoice " + inv.invoiceNo + " is cancelled");
        String date = str(b, "createdDate"), issuedDay = localDate(inv.issuedMillis).toString();
        if (!blank(date) && !date.startsWith(issuedDay))
            System.err.println("invoice stub: updatePaymentPos createdDate " + date + " differs from issue date " + issuedDay);
        inv.paymentStatus = 1;
        return json("result", true, "description", "Invoice " + inv.invoiceNo + " marked paid", "errorCode", null);
    }

    private static Fail paymentFail(int status, String msg) {
        return new Fail(status, msg).with("result", false).with("description", msg);
    }

    private JsonElement scan(Account a, JsonObject b) {
        checkTax(a, str(b, "taxCode"), "body.taxCode");
        String tpl = str(b, "templateCode"), no = str(b, "invoiceNo");
        if (blank(tpl) || blank(no)) throw new Fail(400, "templateCode and invoiceNo are required");
        Invoice inv = mine(a).stream().filter(i -> i.templateCode.equals(tpl) && i.invoiceNo.equals(no))
                .findFirst().orElseThrow(() -> new Fail(404, "No ticket " + no + " for template " + tpl));
        long now = System.currentTimeMillis();
        if (inv.cancelled) throw new Fail(400, "Ticket " + no + " has been cancelled");
        if (inv.validFrom != null && now < inv.validFrom)
            throw new Fail(400, "Ticket " + no + " is not valid before " + Instant.ofEpochMilli(inv.validFrom).atZone(ZONE).format(CREATED), "BAD_REQUEST_SCAN_NOT_EFFECTED");
        if (inv.validTo != null && now > inv.validTo)
            throw new Fail(400, "Ticket " + no + " expired at " + Instant.ofEpochMilli(inv.validTo).atZone(ZONE).format(CREATED), "BAD_REQUEST_SCAN_OVER_TIME");
        if (inv.remainScan <= 0) throw new Fail(400, "Ticket " + no + " has no scans left", "BAD_REQUEST_SCAN_REMAIN_ZERO");
        inv.remainScan--;
        return envelope(200, "OK", String.valueOf(inv.remainScan));
    }

    private JsonElement qrScanInfo(Account a, String taxCode, JsonObject b) {
        checkTax(a, taxCode, "path");
        checkTax(a, str(b, "tenantTaxCode"), "body.tenantTaxCode");
        String qr = str(b, "qrcode");
        if (blank(qr)) throw new Fail(400, "qrcode is required");
        LocalDate from = day(str(b, "startDate"), "startDate"), to = day(str(b, "endDate"), "endDate");
        JsonArray list = new JsonArray();
        for (Invoice inv : mine(a)) {
            LocalDate d = localDate(inv.issuedMillis);
            if (qr.equals(inv.paymentQr) && (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to)))
                list.add(scanItem(a, inv));
        }
        return json("errorCode", null, "description", null, "totalRows", list.size(), "invoices", list);
    }

    private JsonObject scanItem(Account a, Invoice inv) {
        JsonObject g = inv.request.getAsJsonObject("generalInvoiceInfo");
        JsonArray infos = new JsonArray(), products = new JsonArray();
        if (inv.request.has("metadata") && inv.request.get("metadata").isJsonArray())
            for (JsonElement e : inv.request.getAsJsonArray("metadata"))
                if (e.isJsonObject())
                    infos.add(json("keyLabel", firstNonBlank(str(e.getAsJsonObject(), "keyLabel"), ""),
                            "stringValue", firstNonBlank(str(e.getAsJsonObject(), "stringValue"), ""), "numberValue", ""));
        for (JsonElement e : inv.request.getAsJsonArray("itemInfo"))
            if (e.isJsonObject())
                products.add(json("itemName", str(e.getAsJsonObject(), "itemName"), "itemTotalAmountWithVat",
                        firstNonBlank(str(e.getAsJsonObject(), "itemTotalAmountWithTax"), inv.total),
                        "itemNote", str(e.getAsJsonObject(), "itemNote")));
        JsonObject listProduct = json("itemInfo", products, "sellerInfo", json("branchProvince", str(a.branch(), "address"),
                "publicationNumber", inv.templateCode, "serial", inv.series));
        boolean paid = inv.paymentStatus == 1;
        int ps = inv.cancelled ? 0 : inv.paymentStatus;
        LocalDateTime at = Instant.ofEpochMilli(inv.issuedMillis).atZone(ZONE).toLocalDateTime();
        return json("paymentStatus", ps, "paymentStatusName", ps == 0 ? "Đã hủy" : paid ? "Đã thanh toán" : "Chưa thanh toán",
                "listInfoUpdate", GSON.toJson(infos), "listProduct", GSON.toJson(listProduct),
                "supplierTaxCode", inv.taxCode, "issueDateStr", at.format(DMY), "transactionUuid", inv.transactionUuid,
                "total", inv.total, "invoiceSeri", inv.series, "invoiceNo", inv.invoiceNo,
                "createTime", String.valueOf(inv.issuedMillis), "invoiceType", str(g, "invoiceType"),
                "createdDate", at.format(CREATED), "amount", inv.amount, "discount", inv.discount, "tax", inv.tax,
                "paid", paid ? inv.total : "0", "remaining", paid ? "0" : inv.total, "status", inv.cancelled ? 2 : 1);
    }

    private JsonElement email(Account a, JsonObject b) {
        checkTax(a, str(b, "supplierTaxCode"), "body.supplierTaxCode");
        String uuid = str(b, "transactionUuid");
        if (blank(uuid)) throw new Fail(400, "transactionUuid is required");
        Invoice inv = invoices.get(a.taxCode() + "|" + uuid);
        if (inv == null) throw new Fail(404, "No invoice for transactionUuid " + uuid);
        List<String> to = new ArrayList<>();
        for (String s : firstNonBlank(str(b, "buyerEmail"), "").split("[;,]")) {
            if (s.isBlank()) continue;
            if (!EMAIL.matcher(s.trim()).matches()) throw new Fail(400, "Invalid e-mail address: " + s.trim());
            to.add(s.trim());
        }
        if (to.isEmpty()) throw new Fail(400, "buyerEmail is required");
        outbox.add(new Email(a.taxCode(), uuid, inv.invoiceNo, List.copyOf(to), System.currentTimeMillis()));
        return envelope(200, "OK", "Invoice " + inv.invoiceNo + " sent to " + String.join(", ", to));
    }

    private JsonElement companies(Account a, Map<String, String> q) {
        int page = intParam(q, "page", 0), size = intParam(q, "size", 10);
        if (page < 0 || size <= 0) throw new Fail(400, "page must be >= 0 and size > 0");
        JsonArray out = new JsonArray();
        matches(q.get("query")).stream().filter(c -> !blank(str(c, "taxCode"))).skip((long) page * size).limit(size)
                .forEach(c -> out.add(pick(c, "taxCode", "name", "address", "phoneNumber")));
        return out;
    }

    private JsonElement customerSearch(Account a, String info) {
        JsonArray data = new JsonArray();
        matches(info).forEach(c -> data.add(pick(c, "taxCode", "name", "unitName", "address", "phoneNumber", "customerCode")));
        return envelope(200, "OK", data);
    }

    private List<JsonObject> matches(String query) {
        String n = query == null ? "" : query.trim().toLowerCase();
        return customers.asList().stream().map(JsonElement::getAsJsonObject)
                .filter(c -> Stream.of("taxCode", "name", "unitName", "customerCode", "phoneNumber").map(k -> str(c, k))
                        .anyMatch(v -> v != null && v.toLowerCase().contains(n))).toList();
    }

    private static JsonObject pick(JsonObject c, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(c, k));
        return o;
    }

    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private Template template(Account a, String code, String series) {
        if (blank(code) || blank(series)) throw new Fail(400, "templateCode and invoice series are required");
        return a.templates().stream().filter(t -> t.templateCode().equals(code) && t.series().equals(series)).findFirst()
                .orElseThrow(() -> new Fail(400, "Unknown template " + code + " with series " + series));
    }

    private static String quotaKey(Account a, Template t) {
        return a.taxCode() + "|" + t.templateCode() + "|" + t.series();
    }

    private List<Invoice> mine(Account a) {
        return invoices.values().stream().filter(i -> i.taxCode.equals(a.taxCode())).toList();
    }

    private static JsonObject releaseResult(Invoice inv) {
        return json("errorCode", null, "description", null, "result", result(inv));
    }

    private static JsonObject result(Invoice inv) {
        return json("invoiceNo", inv.invoiceNo, "reservationCode", inv.reservationCode, "supplierTaxCode", inv.taxCode,
                "transactionID", inv.transactionUuid, "status", inv.cancelled ? "2" : "1", "exchangeStatus", null,
                "exchangeDes", null, "codeOfTax", inv.codeOfTax, "qrCode", inv.paymentQr);
    }

    private static JsonObject envelope(int code, String message, Object data) {
        return json("code", code, "message", message, "data", data);
    }

    private static JsonObject body(String raw) {
        String t = raw.trim();
        if (t.isEmpty()) return new JsonObject();
        if (t.startsWith("{")) {
            try {
                return JsonParser.parseString(t).getAsJsonObject();
            } catch (JsonSyntaxException | IllegalStateException e) {
                throw new Fail(400, "Malformed JSON body: " + e.getMessage());
            }
        }
        JsonObject o = new JsonObject();
        form(t).forEach(o::addProperty);
        return o;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static String firstNonBlank(String... values) {
        for (String v : values) if (!blank(v)) return v;
        return values[values.length - 1];
    }

    private static long parseLong(String s, String field) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, field + " must be numeric, got " + s);
        }
    }

    private static int intParam(Map<String, String> q, String k, int def) {
        return q.containsKey(k) ? (int) parseLong(q.get(k), k) : def;
    }

    private static int intOr(String s, int def) {
        try {
            return blank(s) ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static LocalDate localDate(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZONE).toLocalDate();
    }

    private static LocalDate day(String s, String field) {
        if (blank(s)) return null;
        try {
            return LocalDate.parse(s.trim().length() > 10 ? s.trim().substring(0, 10) : s.trim());
        } catch (RuntimeException e) {
            throw new Fail(400, field + " must be yyyy-MM-dd, got " + s);
        }
    }

    private static Long instant(String s, boolean endOfDay) {
        if (blank(s)) return null;
        String t = s.trim();
        if (t.matches("\\d{1,13}")) return t.length() <= 10 ? Long.parseLong(t) * 1000 : Long.parseLong(t);
        try {
            TemporalAccessor x = ANY_DATE.parseBest(t, OffsetDateTime::from, LocalDateTime::from, LocalDate::from);
            if (x instanceof OffsetDateTime o) return o.toInstant().toEpochMilli();
            LocalDateTime l = x instanceof LocalDateTime d ? d : ((LocalDate) x).atTime(endOfDay ? LocalTime.MAX : LocalTime.MIN);
            return l.atZone(ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            System.err.println("invoice stub: cannot read QR date '" + s + "'; treating it as unbounded");
            return null;
        }
    }

    private static String randomHex(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(RND.nextInt(16)));
        return b.toString();
    }

    private static String randomCode(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(CODE_CHARS.charAt(RND.nextInt(CODE_CHARS.length())));
        return b.toString();
    }
}
