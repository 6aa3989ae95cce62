/*
 * Stand-in for the native trace library hntr2tj that
 * jp.co.elbelio.soft.hntrlib2.HntrJniTrace loads (System.loadLibrary("hntr2tj")).
 *
 * It writes the same files and lines as HntrPureTrace:
 *   files  <logPath>01.log .. <logPath>NN.log (NN = count, two digits or more), at most `size`
 *          bytes each; when the next line would pass `size` the trace moves on to the next file
 *          (after the last, back to the first), emptying it first; a new initialize continues in
 *          the most recently written file; missing directories are created.
 *   lines  "2024/05/01 12:34:56.789 lv=10 App MsgId MsgType | text\n" (UTF-8; "-" for a missing
 *          field; line breaks in the text are followed by a tab).
 * Level filtering: as HntrJniTrace.isLevelOK, on the library's own copies of the level and the
 * two thresholds (HntrJniTrace filters first on its Java copies).
 * Results: NULL on success, otherwise a new HntrErrCode(errPos, errno) where errPos is the API
 * index of HntrErrCode.cs_apiName << 24 | the reason index of HntrErrCode.cs_errPos.
 *
 * fs_hntr_initialize(appName, logPath, size, level): HntrJniTrace.startTrace(appName, logPath,
 * level, size) passes its third int in the last place; the callers (003 ErrorLog with
 * HntrPureTrace) pass the number of files there, so this library takes it as the file count.
 *
 * One trace per process: the native methods are static, so all HntrJniTrace instances share it.
 */
#include <jni.h>
#include <dirent.h>
#include <errno.h>
#include <fcntl.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <time.h>
#include <unistd.h>

#define FN(name) Java_jp_co_elbelio_soft_hntrlib2_HntrJniTrace_##name

/* API indexes (HntrErrCode.cs_apiName) */
enum { API_GETLASTERROR = 0x01, API_START = 0x06, API_END = 0x07, API_CLEAR = 0x0c,
       API_BACKUP = 0x0e, API_PUTWITHIDEX = 0x23, API_PUTWITHMSGTYPE = 0x24, API_CHATTR = 0x25 };
/* reasons (HntrErrCode.cs_errPos) */
enum { E_ARGS = 1, E_CREATE = 2, E_CLOSE = 3, E_WRITE = 4, E_READ = 5, E_DELETE = 8,
       E_MEMORY = 9, E_INIT = 11, E_PATH = 17, E_MKDIR = 21, E_FILEMODE = 27 };

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int log_level = 0, file_threshold = 0, shm_threshold = 0;
static char *app_name = NULL;     /* kept for completeness; puts carry their own name */
static char *log_path = NULL;     /* file-name stem */
static int file_count = 0, file_size = 0;
static int cur_index = 0;         /* 1..file_count; 0 when not tracing */
static int cur_fd = -1;
static long long cur_length = 0;
static int file_mode = -1;        /* set by ChFileAttr, applied to new files */
static int last_pos = 0, last_errno = 0;

/* ---- HntrErrCode ---- */

static jobject make_err(JNIEnv *env, int pos, int code)
{
    jclass cls = (*env)->FindClass(env, "jp/co/elbelio/soft/hntrlib2/HntrErrCode");
    if (cls == NULL) return NULL;
    jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "(II)V");
    if (ctor == NULL) return NULL;
    return (*env)->NewObject(env, cls, ctor, (jint)pos, (jint)code);
}

/* records the error; call with the lock held, build the object after unlocking */
static int fail(int api, int reason, int err)
{
    last_pos = (api << 24) | reason;
    last_errno = err;
    return last_pos;
}

/* ---- strings ---- */

/* a Java string as real UTF-8 (not JNI's modified UTF-8); NULL for null; free() it */
static char *utf8(JNIEnv *env, jstring s)
{
    if (s == NULL) return NULL;
    jsize n = (*env)->GetStringLength(env, s);
    const jchar *c = (*env)->GetStringChars(env, s, NULL);
    if (c == NULL) return NULL;
    char *out = malloc((size_t)n * 3 + 1), *p = out;
    if (out != NULL) {
        for (jsize i = 0; i < n; i++) {
            unsigned long cp = c[i];
            if (cp >= 0xD800 && cp <= 0xDBFF && i + 1 < n && c[i + 1] >= 0xDC00 && c[i + 1] <= 0xDFFF) {
                cp = 0x10000 + ((cp - 0xD800) << 10) + (c[i + 1] - 0xDC00);
                i++;
            }
            if (cp < 0x80) *p++ = (char)cp;
            else if (cp < 0x800) { *p++ = (char)(0xC0 | cp >> 6); *p++ = (char)(0x80 | (cp & 0x3F)); }
            else if (cp < 0x10000) {
                *p++ = (char)(0xE0 | cp >> 12); *p++ = (char)(0x80 | ((cp >> 6) & 0x3F));
                *p++ = (char)(0x80 | (cp & 0x3F));
            } else {
                *p++ = (char)(0xF0 | cp >> 18); *p++ = (char)(0x80 | ((cp >> 12) & 0x3F));
                *p++ = (char)(0x80 | ((cp >> 6) & 0x3F)); *p++ = (char)(0x80 | (cp & 0x3F));
            }
        }
        *p = '\0';
    }
    (*env)->ReleaseStringChars(env, s, c);
    return out;
}

/* ---- files ---- */

static void trace_file_name(char *buf, size_t len, const char *stem, int index, int count)
{
    int width = snprintf(NULL, 0, "%d", count);
    if (width < 2) width = 2;
    snprintf(buf, len, "%s%0*d.log", stem, width, index);
}

static int mkdirs(const char *dir)
{
    char tmp[4096];
    struct stat st;
    if (strlen(dir) >= sizeof tmp) { errno = ENAMETOOLONG; return -1; }
    strcpy(tmp, dir);
    for (char *p = tmp + 1; ; p++) {
        if (*p == '/' || *p == '\0') {
            char c = *p;
            *p = '\0';
            if (stat(tmp, &st) != 0 && mkdir(tmp, 0777) != 0 && errno != EEXIST) return -1;
            *p = c;
            if (c == '\0') break;
        }
    }
    return stat(dir, &st) == 0 && S_ISDIR(st.st_mode) ? 0 : -1;
}

static long long mtime_ns(const struct stat *st)
{
    return (long long)st->st_mtim.tv_sec * 1000000000LL + st->st_mtim.tv_nsec;
}

/* opens trace file `index` (appending, or emptied); 0 or -1 with errno */
static int open_file(int index, int truncate)
{
    char name[4200];
    struct stat st;
    if (cur_fd >= 0) { close(cur_fd); cur_fd = -1; }
    trace_file_name(name, sizeof name, log_path, index, file_count);
    int fd = open(name, O_WRONLY | O_CREAT | O_APPEND | (truncate ? O_TRUNC : 0), 0666);
    if (fd < 0) return -1;
    if (file_mode >= 0) fchmod(fd, (mode_t)file_mode);
    cur_fd = fd;
    cur_index = index;
    cur_length = (!truncate && fstat(fd, &st) == 0) ? (long long)st.st_size : 0;
    return 0;
}

static int level_ok(int level)
{
    if (log_level == -1) return 0;
    if (level == -1 || level > log_level) return 0;
    return (shm_threshold != -1 && level <= shm_threshold)
        || (file_threshold != -1 && level >= file_threshold);
}

/* ---- init / end ---- */

JNIEXPORT jobject JNICALL FN(fs_1hntr_1initialize)(JNIEnv *env, jclass cls, jstring jApp,
                                                    jstring jPath, jint size, jint count)
{
    int pos = 0, err = 0;
    char *app = utf8(env, jApp), *path = utf8(env, jPath);
    pthread_mutex_lock(&lock);
    if (cur_index != 0) pos = fail(API_START, E_INIT, 0);
    else if (path == NULL || *path == '\0' || count < 1 || size < 1) pos = fail(API_START, E_ARGS, 0);
    else {
        /* the directory part of the stem */
        char dir[4096];
        snprintf(dir, sizeof dir, "%s", path);
        char *slash = strrchr(dir, '/');
        if (slash != NULL && slash != dir) { *slash = '\0'; }
        if (slash != NULL && slash != dir && mkdirs(dir) != 0) pos = fail(API_START, E_MKDIR, errno);
    }
    if (pos == 0) {
        free(app_name); free(log_path);
        app_name = app; log_path = path; app = path = NULL;
        file_count = count; file_size = size;
        int index = 1;
        long long newest = -1;
        for (int i = 1; i <= count; i++) {
            char name[4200];
            struct stat st;
            trace_file_name(name, sizeof name, log_path, i, count);
            if (stat(name, &st) == 0 && S_ISREG(st.st_mode) && mtime_ns(&st) > newest) {
                newest = mtime_ns(&st); index = i;
            }
        }
        if (open_file(index, 0) != 0
            || (cur_length >= file_size && open_file(index % file_count + 1, 1) != 0)) {
            cur_index = 0;
            pos = fail(API_START, E_CREATE, err = errno);
        }
    }
    err = last_errno;
    pthread_mutex_unlock(&lock);
    free(app); free(path);
    return pos ? make_err(env, pos, err) : NULL;
}

JNIEXPORT jobject JNICALL FN(fs_1hntr_1finalize)(JNIEnv *env, jclass cls)
{
    int pos = 0, err = 0;
    pthread_mutex_lock(&lock);
    if (cur_index == 0) pos = fail(API_END, E_INIT, 0);
    else {
        cur_index = 0;
        if (cur_fd >= 0 && close(cur_fd) != 0) pos = fail(API_END, E_CLOSE, errno);
        cur_fd = -1;
    }
    err = last_errno;
    pthread_mutex_unlock(&lock);
    return pos ? make_err(env, pos, err) : NULL;
}

/* ---- put ---- */

static jobject put(JNIEnv *env, int api, jint level, jstring jApp, jstring jId, jstring jType, jstring jMsg)
{
    char *app = utf8(env, jApp), *id = utf8(env, jId), *type = utf8(env, jType), *msg = utf8(env, jMsg);
    int pos = 0, err = 0;
    char *line = NULL;

    pthread_mutex_lock(&lock);
    if (!level_ok(level)) goto done;
    if (cur_index == 0) { pos = fail(api, E_INIT, 0); goto done; }

    struct timeval tv;
    struct tm tm;
    char stamp[64];
    gettimeofday(&tv, NULL);
    localtime_r(&tv.tv_sec, &tm);
    strftime(stamp, sizeof stamp, "%Y/%m/%d %H:%M:%S", &tm);

    size_t msglen = msg ? strlen(msg) : 0;
    size_t cap = strlen(stamp) + 64 + (app ? strlen(app) : 1) + (id ? strlen(id) : 1)
               + (type ? strlen(type) : 1) + msglen * 2 + 2;
    line = malloc(cap);
    if (line == NULL) { pos = fail(api, E_MEMORY, ENOMEM); goto done; }
    int n = snprintf(line, cap, "%s.%03d lv=%d %s %s %s | ", stamp, (int)(tv.tv_usec / 1000), (int)level,
                     app && *app ? app : "-", id && *id ? id : "-", type && *type ? type : "-");
    char *p = line + n;
    for (size_t i = 0; i < msglen; i++) {
        char c = msg[i];
        if (c == '\r') { if (i + 1 < msglen && msg[i + 1] == '\n') continue; c = '\n'; }
        *p++ = c;
        if (c == '\n') *p++ = '\t';
    }
    *p++ = '\n';
    size_t len = (size_t)(p - line);

    if (cur_length > 0 && cur_length + (long long)len > file_size
        && open_file(cur_index % file_count + 1, 1) != 0) {
        cur_index = 0;
        pos = fail(api, E_CREATE, errno);
        goto done;
    }
    for (size_t off = 0; off < len; ) {
        ssize_t w = write(cur_fd, line + off, len - off);
        if (w < 0) { if (errno == EINTR) continue; pos = fail(api, E_WRITE, errno); goto done; }
        off += (size_t)w;
    }
    cur_length += (long long)len;
done:
    err = last_errno;
    pthread_mutex_unlock(&lock);
    free(line); free(app); free(id); free(type); free(msg);
    return pos ? make_err(env, pos, err) : NULL;
}

JNIEXPORT jobject JNICALL FN(fs_1hntr_1putWithIdEx)(JNIEnv *env, jclass cls, jint level,
                                                     jstring app, jstring id, jstring msg)
{
    return put(env, API_PUTWITHIDEX, level, app, id, NULL, msg);
}

/* The _mb variants: the text is written as UTF-8 in both families. */
JNIEXPORT jobject JNICALL FN(fs_1hntr_1putWithIdEx_1mb)(JNIEnv *env, jclass cls, jint level,
                                                         jstring app, jstring id, jstring msg)
{
    return put(env, API_PUTWITHIDEX, level, app, id, NULL, msg);
}

JNIEXPORT jobject JNICALL FN(fs_1hntr_1putWithMsgType)(JNIEnv *env, jclass cls, jint level,
                                                        jstring app, jstring id, jstring type, jstring msg)
{
    return put(env, API_PUTWITHMSGTYPE, level, app, id, type, msg);
}

JNIEXPORT jobject JNICALL FN(fs_1hntr_1putWithMsgType_1mb)(JNIEnv *env, jclass cls, jint level,
                                                            jstring app, jstring id, jstring type, jstring msg)
{
    return put(env, API_PUTWITHMSGTYPE, level, app, id, type, msg);
}

/* the last error recorded, or a no-error HntrErrCode */
JNIEXPORT jobject JNICALL FN(fs_1hntr_1getLastError)(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&lock);
    int pos = last_pos, err = last_errno;
    pthread_mutex_unlock(&lock);
    return make_err(env, pos, err);
}

/* ---- levels ---- */

static jint set_value(int *field, jint value)
{
    pthread_mutex_lock(&lock);
    int old = *field;
    if (value >= -1 && value <= 1000) *field = value;
    pthread_mutex_unlock(&lock);
    return old;
}

JNIEXPORT jint JNICALL FN(fs_1hntr_1setLogLevel)(JNIEnv *env, jclass cls, jint v)
{
    return set_value(&log_level, v);
}

JNIEXPORT jint JNICALL FN(fs_1hntr_1getLogLevel)(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&lock);
    int v = log_level;
    pthread_mutex_unlock(&lock);
    return v;
}

JNIEXPORT jint JNICALL FN(fs_1hntr_1setFileThreshold)(JNIEnv *env, jclass cls, jint v)
{
    return set_value(&file_threshold, v);
}

JNIEXPORT jint JNICALL FN(fs_1hntr_1setShmThreshold)(JNIEnv *env, jclass cls, jint v)
{
    return set_value(&shm_threshold, v);
}

/* ---- utilities ---- */

/* a trace file name: "...NN.log" with two or more digits before ".log" */
static int is_trace_name(const char *name)
{
    size_t n = strlen(name);
    if (n < 6 || strcmp(name + n - 4, ".log") != 0) return 0;
    return name[n - 5] >= '0' && name[n - 5] <= '9' && name[n - 6] >= '0' && name[n - 6] <= '9';
}

struct entry { char *path; long long mtime; };

static int newest_first(const void *a, const void *b)
{
    long long x = ((const struct entry *)a)->mtime, y = ((const struct entry *)b)->mtime;
    return x < y ? 1 : x > y ? -1 : 0;
}

/* the trace files of a directory, newest first; -1 if it can't be read */
static int list_trace_files(const char *dir, struct entry **out, int *n)
{
    DIR *d = opendir(dir);
    if (d == NULL) return -1;
    struct entry *list = NULL;
    int count = 0, cap = 0;
    struct dirent *e;
    while ((e = readdir(d)) != NULL) {
        if (!is_trace_name(e->d_name)) continue;
        char path[4200];
        struct stat st;
        snprintf(path, sizeof path, "%s/%s", dir, e->d_name);
        if (stat(path, &st) != 0 || !S_ISREG(st.st_mode)) continue;
        if (count == cap) {
            cap = cap ? cap * 2 : 16;
            struct entry *l = realloc(list, sizeof *list * (size_t)cap);
            if (l == NULL) break;
            list = l;
        }
        list[count].path = strdup(path);
        list[count].mtime = mtime_ns(&st);
        count++;
    }
    closedir(d);
    qsort(list, (size_t)count, sizeof *list, newest_first);
    *out = list;
    *n = count;
    return 0;
}

/* deletes the trace files of dir from position `keep` on (by_num), or older than `days` */
static jobject clear(JNIEnv *env, jstring jPath, int by_num, jint arg)
{
    char *dir = utf8(env, jPath);
    int pos = 0, err = 0;
    pthread_mutex_lock(&lock);
    if (dir == NULL || arg < 0) pos = fail(API_CLEAR, E_ARGS, 0);
    else {
        struct entry *list = NULL;
        int n = 0;
        if (list_trace_files(dir, &list, &n) != 0) pos = fail(API_CLEAR, E_PATH, errno);
        else {
            long long limit = ((long long)time(NULL) - (long long)arg * 86400LL) * 1000000000LL;
            for (int i = 0; i < n; i++) {
                int drop = by_num ? i >= arg : list[i].mtime < limit;
                if (drop && unlink(list[i].path) != 0) pos = fail(API_CLEAR, E_DELETE, errno);
                free(list[i].path);
            }
            free(list);
        }
    }
    err = last_errno;
    pthread_mutex_unlock(&lock);
    free(dir);
    return pos ? make_err(env, pos, err) : NULL;
}

JNIEXPORT jobject JNICALL FN(fs_1hntr_1logFileClearByTime)(JNIEnv *env, jclass cls, jstring path, jint days)
{
    return clear(env, path, 0, days);
}

JNIEXPORT jobject JNICALL FN(fs_1hntr_1logFileClearByNum)(JNIEnv *env, jclass cls, jstring path, jint count)
{
    return clear(env, path, 1, count);
}

static int copy_file(const char *from, const char *to, int *reason)
{
    char buf[65536];
    int in = open(from, O_RDONLY);
    if (in < 0) { *reason = E_READ; return -1; }
    int out = open(to, O_WRONLY | O_CREAT | O_TRUNC, 0666);
    if (out < 0) { *reason = E_CREATE; close(in); return -1; }
    ssize_t r;
    int rc = 0;
    while ((r = read(in, buf, sizeof buf)) > 0) {
        for (ssize_t off = 0; off < r; ) {
            ssize_t w = write(out, buf + off, (size_t)(r - off));
            if (w < 0) { *reason = E_WRITE; rc = -1; goto end; }
            off += w;
        }
    }
    if (r < 0) { *reason = E_READ; rc = -1; }
end:
    close(in);
    if (close(out) != 0 && rc == 0) { *reason = E_CLOSE; rc = -1; }
    return rc;
}

/* copies the files of the current trace into directory path */
JNIEXPORT jobject JNICALL FN(fs_1hntr_1traceBackup)(JNIEnv *env, jclass cls, jstring jPath)
{
    char *dir = utf8(env, jPath);
    int pos = 0, err = 0;
    pthread_mutex_lock(&lock);
    if (dir == NULL || *dir == '\0') pos = fail(API_BACKUP, E_ARGS, 0);
    else if (cur_index == 0) pos = fail(API_BACKUP, E_INIT, 0);
    else if (mkdirs(dir) != 0) pos = fail(API_BACKUP, E_MKDIR, errno);
    else {
        for (int i = 1; i <= file_count && pos == 0; i++) {
            char name[4200], to[8400];
            struct stat st;
            trace_file_name(name, sizeof name, log_path, i, file_count);
            if (stat(name, &st) != 0 || !S_ISREG(st.st_mode)) continue;
            const char *base = strrchr(name, '/');
            snprintf(to, sizeof to, "%s/%s", dir, base ? base + 1 : name);
            int reason = 0;
            if (copy_file(name, to, &reason) != 0) pos = fail(API_BACKUP, reason, errno);
        }
    }
    err = last_errno;
    pthread_mutex_unlock(&lock);
    free(dir);
    return pos ? make_err(env, pos, err) : NULL;
}

/* sets the permission bits (e.g. 0644) of the trace files, and of those created later */
JNIEXPORT jobject JNICALL FN(fs_1hntr_1ChFileAttr)(JNIEnv *env, jclass cls, jint mode)
{
    int pos = 0, err = 0;
    pthread_mutex_lock(&lock);
    if (mode < 0 || mode > 0777) pos = fail(API_CHATTR, E_ARGS, 0);
    else if (cur_index == 0) pos = fail(API_CHATTR, E_INIT, 0);
    else {
        for (int i = 1; i <= file_count; i++) {
            char name[4200];
            struct stat st;
            trace_file_name(name, sizeof name, log_path, i, file_count);
            if (stat(name, &st) == 0 && chmod(name, (mode_t)mode) != 0) pos = fail(API_CHATTR, E_FILEMODE, errno);
        }
        if (pos == 0) file_mode = mode;
    }
    err = last_errno;
    pthread_mutex_unlock(&lock);
    return pos ? make_err(env, pos, err) : NULL;
}
