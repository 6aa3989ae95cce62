/*
 * Stand-in for the manager host process: the native program that embedded the JVM, supplied the
 * natives of HsmLoginImpl, HsmGatewayImpl and HsmData, and created HsmLoginImpl (which makes the
 * RMI registry on -DRMIPort and binds "HsmLogin").
 *
 * Usage: manager-host <JVM option>...   e.g. -Djava.class.path=... -Djava.security.policy=...
 *        -DRMIPort=1099 -Dmanager.password=...
 * Every native is registered with RegisterNatives and forwards to the static method of the same
 * name in jp.co.elbelio.soft.stubs.managerhost.HsmManagerStandIn, whose first parameter is the
 * receiver (the object, or the class for HsmData's static natives). The program then constructs
 * HsmLoginImpl and stays up until the JVM ends; it exits 1 when HsmLoginImpl() fails (the RMI port
 * taken by another registry).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define PKG "JP/co/Elbelio/soft/System_Manager/"
#define STANDIN "jp/co/elbelio/soft/stubs/managerhost/HsmManagerStandIn"
#define D(x) "L" PKG "data/" #x ";"
#define O "Ljava/lang/Object;"
#define S "Ljava/lang/String;"
#define V "Ljava/util/Vector;"
#define UNPAREN(...) __VA_ARGS__

/* X(class, name, descriptor, C return type, Call kind, (, params), (, arguments)); class 0 is
   HsmLoginImpl, 1 HsmGatewayImpl, 2 HsmData */
#define NATIVES(X) \
 X(0, LogoutGateway, "(I)V", void, Void, (, jint a), (, a)) \
 X(0, LoginGateway, "(" D(HsmLoginParam) O ")" D(HsmLoginReply), jobject, Object, (, jobject a, jobject b), (, a, b)) \
 X(0, IsSimpleLogin, "()Z", jboolean, Boolean, (), ()) \
 X(0, ErrorLogging, "(II" S O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c, jobject d), (, a, b, c, d)) \
 X(0, GetGatewaySeedData, "(I" O ")" D(HsmGetSeedReply), jobject, Object, (, jint a, jobject b), (, a, b)) \
 X(1, AddCsvRows, "(I" S V O ")" D(HsmUrlData), jobject, Object, (, jint a, jobject b, jobject c, jobject d), (, a, b, c, d)) \
 X(1, ClearGiDir, "(II" O ")I", jint, Int, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, CompleteGi, "(III" O ")Z", jboolean, Boolean, (, jint a, jint b, jint c, jobject d), (, a, b, c, d)) \
 X(1, ConfirmGatewayAlertLog, "(II" O ")" D(HsmAlert), jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, ControlManagedNode, "(II" D(HsmControlData) D(HsmFuncIdData) O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c, jobject d, jobject e), (, a, b, c, d, e)) \
 X(1, CreateCsvFile, "(I" S O ")" S, jobject, Object, (, jint a, jobject b, jobject c), (, a, b, c)) \
 X(1, DeleteGatewayAlertLog, "(II" O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, DeleteQueryFileData, "(II" S O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c, jobject d), (, a, b, c, d)) \
 X(1, DeleteServerAlertLogFile, "(III" O ")Z", jboolean, Boolean, (, jint a, jint b, jint c, jobject d), (, a, b, c, d)) \
 X(1, ExecuteGiMenu, "(II" D(HsmGetInfoToolData) O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c, jobject d), (, a, b, c, d)) \
 X(1, GetAgentSettingData, "(II" O ")" D(HsmAgentSettingData), jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, GetBiosPostLogData, "(II" O ")" D(HsmListData), jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, GetChildNodesData, "(II" D(HsmFuncIdData) O ")" V, jobject, Object, (, jint a, jint b, jobject c, jobject d), (, a, b, c, d)) \
 X(1, GetFunctionId, "(II" O ")" D(HsmFuncIdData), jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, GetGatewayAlertLog, "(I" O ")" D(HsmListData), jobject, Object, (, jint a, jobject b), (, a, b)) \
 X(1, GetGatewaySettingData, "(I" O ")" D(HsmGatewaySettingData), jobject, Object, (, jint a, jobject b), (, a, b)) \
 X(1, GetGiFile, "(II" S S "I" O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c, jobject d, jint e, jobject f), (, a, b, c, d, e, f)) \
 X(1, GetGiFileInfo, "(II" O ")" V, jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, GetGiMenu, "(II" O ")" D(HsmGetInfoInitReplyData), jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, GetHelpUrl, "(II" O ")" D(HsmUrlData), jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, GetManagedData, "(II" D(HsmFuncIdData) O ")" O, jobject, Object, (, jint a, jint b, jobject c, jobject d), (, a, b, c, d)) \
 X(1, GetManagedTreeData, "(II" O ")" D(HsmTreeData), jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, GetManagerSettingData, "(II" O ")" D(HsmManagerSettingData), jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, GetQueryFileNameData, "(II" O ")" V, jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, GetQueryFileReadData, "(II" S O ")" D(HsmHostSerchData), jobject, Object, (, jint a, jint b, jobject c, jobject d), (, a, b, c, d)) \
 X(1, GetQueryFileWriteData, "(II" D(HsmHostSerchData) O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c, jobject d), (, a, b, c, d)) \
 X(1, GetRemoteConservFiles, "(I" V O ")" D(HsmUrlData), jobject, Object, (, jint a, jobject b, jobject c), (, a, b, c)) \
 X(1, GetReportSettingData, "(II" O ")" D(HsmReportSettingData), jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, GetScheduleData, "(III" O ")" D(HsmScheduleData), jobject, Object, (, jint a, jint b, jint c, jobject d), (, a, b, c, d)) \
 X(1, GetSerchInfoData, "(II" D(HsmHostSerchData) O ")" D(HsmHostSerchResultListData), jobject, Object, (, jint a, jint b, jobject c, jobject d), (, a, b, c, d)) \
 X(1, GetServerAlertLogData, "(IIII" O ")" D(HsmListData), jobject, Object, (, jint a, jint b, jint c, jint d, jobject e), (, a, b, c, d, e)) \
 X(1, GetServerAlertLogFiles, "(II" O ")" D(HsmListData), jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, GetSvpLogData, "(II" O ")" D(HsmListData), jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, GetTreeFileData, "(II" O ")" D(HsmTreeData), jobject, Object, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, IsConenctedNode, "(II" O ")I", jint, Int, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, IsGroupingData, "(III" O ")Z", jboolean, Boolean, (, jint a, jint b, jint c, jobject d), (, a, b, c, d)) \
 X(1, KeepAliveGi, "(I" O ")Z", jboolean, Boolean, (, jint a, jobject b), (, a, b)) \
 X(1, LockGroupData, "(II" O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, PoleChangeStatus, "(I" O ")" D(HsmStatusCheckReply), jobject, Object, (, jint a, jobject b), (, a, b)) \
 X(1, RegisterHostNode, "(III" D(HsmRegistHostParam) O ")Z", jboolean, Boolean, (, jint a, jint b, jint c, jobject d, jobject e), (, a, b, c, d, e)) \
 X(1, ReleaseGatewayAlertLog, "(I)V", void, Void, (, jint a), (, a)) \
 X(1, SendDBReload, "(II" O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(1, SetAgentSettingData, "(II" D(HsmAgentSettingData) O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c, jobject d), (, a, b, c, d)) \
 X(1, SetGatewaySettingData, "(I" D(HsmGatewaySettingData) O ")Z", jboolean, Boolean, (, jint a, jobject b, jobject c), (, a, b, c)) \
 X(1, SetGroupData, "(II" O O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c, jobject d), (, a, b, c, d)) \
 X(1, SetManagerSettingData, "(II" D(HsmManagerSettingData) O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c, jobject d), (, a, b, c, d)) \
 X(1, SetReportScheduleSettingData, "(II" D(HsmReportSettingData) O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c, jobject d), (, a, b, c, d)) \
 X(1, SetScheduleData, "(III" D(HsmScheduleData) O ")Z", jboolean, Boolean, (, jint a, jint b, jint c, jobject d, jobject e), (, a, b, c, d, e)) \
 X(1, UnlockGroupData, "(II" O ")Z", jboolean, Boolean, (, jint a, jint b, jobject c), (, a, b, c)) \
 X(2, DbgPrintln, "(" S ")V", void, Void, (, jobject a), (, a)) \
 X(2, GetVector, "(" V "III" O ")Z", jboolean, Boolean, (, jobject a, jint b, jint c, jint d, jobject e), (, a, b, c, d, e))

enum { NATIVES_ID_FIRST = -1,
#define ID(c, n, sig, R, K, P, A) ID_##n,
NATIVES(ID)
NATIVES_COUNT };

static jclass standIn;
static jmethodID ids[NATIVES_COUNT];

/* each native calls HsmManagerStandIn.native<Name>(receiver, arguments...) */
#define FN(c, n, sig, R, K, P, A) \
 static R JNICALL n_##n(JNIEnv *env, jobject self UNPAREN P) \
 { return (R)(*env)->CallStatic##K##Method(env, standIn, ids[ID_##n], self UNPAREN A); }
#define FNV(c, n, sig, R, K, P, A) \
 static void JNICALL n_##n(JNIEnv *env, jobject self UNPAREN P) \
 { (*env)->CallStaticVoidMethod(env, standIn, ids[ID_##n], self UNPAREN A); }
#define PICK(c, n, sig, R, K, P, A) FN_##K(c, n, sig, R, K, P, A)
#define FN_Void FNV
#define FN_Object FN
#define FN_Boolean FN
#define FN_Int FN
NATIVES(PICK)

#define ENTRY(c, n, sig, R, K, P, A) { c, "native" #n, sig, (void *)n_##n },
static const struct { int cls; char *name; char *sig; void *fn; } natives[] = { NATIVES(ENTRY) };

static const char *classes[] = { PKG "gateway/HsmLoginImpl", PKG "gateway/HsmGatewayImpl", PKG "data/HsmData" };

static int fail(JNIEnv *env, const char *what)
{
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
    }
    fprintf(stderr, "manager-host: %s failed\n", what);
    return 1;
}

int main(int argc, char **argv)
{
    JavaVMOption *options = calloc(argc, sizeof(JavaVMOption));
    JavaVMInitArgs args;
    JavaVM *vm;
    JNIEnv *env;
    int i, c;

    for (i = 1; i < argc; i++) {
        options[i - 1].optionString = argv[i];
    }
    args.version = JNI_VERSION_10;
    args.nOptions = argc - 1;
    args.options = options;
    args.ignoreUnrecognized = JNI_FALSE;
    if (JNI_CreateJavaVM(&vm, (void **)&env, &args) != JNI_OK) {
        fprintf(stderr, "manager-host: JNI_CreateJavaVM failed\n");
        return 1;
    }

    standIn = (*env)->FindClass(env, STANDIN);
    if (standIn == NULL) {
        return fail(env, STANDIN);
    }
    standIn = (*env)->NewGlobalRef(env, standIn);

    /* the stand-in method takes the receiver first: "(Ljava/lang/Object;" + the rest */
    for (i = 0; i < NATIVES_COUNT; i++) {
        char sig[512];
        snprintf(sig, sizeof sig, "(" O "%s", natives[i].sig + 1);
        ids[i] = (*env)->GetStaticMethodID(env, standIn, natives[i].name, sig);
        if (ids[i] == NULL) {
            return fail(env, natives[i].name);
        }
    }

    for (c = 0; c < 3; c++) {
        jclass cls = (*env)->FindClass(env, classes[c]);
        if (cls == NULL) {
            return fail(env, classes[c]);
        }
        for (i = 0; i < NATIVES_COUNT; i++) {
            if (natives[i].cls == c) {
                JNINativeMethod m = { natives[i].name, natives[i].sig, natives[i].fn };
                if ((*env)->RegisterNatives(env, cls, &m, 1) != 0) {
                    return fail(env, natives[i].name);
                }
            }
        }
    }

    /* HsmLoginImpl() creates the registry and binds HsmLogin; it throws when that fails (the port
       taken by another registry) */
    {
        jclass login = (*env)->FindClass(env, classes[0]);
        jobject impl = (*env)->NewObject(env, login, (*env)->GetMethodID(env, login, "<init>", "()V"));
        if (impl == NULL) {
            return fail(env, "HsmLoginImpl()");
        }
        (*env)->NewGlobalRef(env, impl);
    }
    fprintf(stderr, "manager-host: HsmLoginImpl created\n");

    /* waits for the JVM's non-daemon threads (the RMI export keeps one) */
    (*vm)->DestroyJavaVM(vm);
    return 0;
}
