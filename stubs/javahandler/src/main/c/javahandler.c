/*
 * Stand-in for the native "JavaHandler" host of ALVIFEN (the real host is not available).
 *
 * Like the real host it starts a JVM through the JNI invocation API, registers the native methods
 * that the Java classes declare (nothing in Java loads a library), runs the calls named on its command
 * line (or in a file), reports a Java exception if one is thrown, and waits for the JVM to end.
 *
 *   javahandler [-J<jvm option>]... [-model <path>] [-f <file of calls>] [call]...
 *
 * A call is one argument; its words are separated by blanks:
 *   new <class> <signature> [args]            creates an object, the later "call"s use it
 *   call <method> <signature> [args]          calls a method of that object
 *   static <class> <method> <signature> [args]
 * The signature is the JNI descriptor, e.g. (II)I. Arguments: numbers, true/false, a character,
 * a string without blanks; an array is written as its elements separated by commas.
 * Missing arguments are 0, null or an empty array. The result of a method is printed as "method = value".
 */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static const char *model_path = NULL;
static jobject current = NULL;

/* ---- the native methods ---- */

/* TestCFunction.ersteCFunktion: is the counter even or odd? */
static jstring JNICALL ersteCFunktion(JNIEnv *env, jobject self, jdouble x)
{
	int even = x == floor(x) && fmod(x, 2.0) == 0.0;
	return (*env)->NewStringUTF(env, even ? "Der Z\xc3\xa4hler ist gerade." : "Der Z\xc3\xa4hler ist ungerade.");
}

/* TestCFunction.zweiteCFunktion: the square root */
static jdouble JNICALL zweiteCFunktion(JNIEnv *env, jobject self, jdouble x)
{
	return sqrt(x);
}

/* NativeOutputStream.cPrintLn: prints the line on the host's console; < 0 on failure */
static jint JNICALL cPrintLn(JNIEnv *env, jobject self, jstring text)
{
	const char *s;
	int n;
	if (text == NULL)
		return -1;
	s = (*env)->GetStringUTFChars(env, text, NULL);
	n = printf("%s\n", s);
	fflush(stdout);
	(*env)->ReleaseStringUTFChars(env, text, s);
	return n;
}

/* CFunction.getModelPath: the model path given to the host */
static jstring JNICALL getModelPath(JNIEnv *env, jclass cls)
{
	return model_path == NULL ? NULL : (*env)->NewStringUTF(env, model_path);
}

static void register_natives(JNIEnv *env, const char *name, JNINativeMethod *methods, int count)
{
	jclass cls = (*env)->FindClass(env, name);
	if (cls == NULL) {
		(*env)->ExceptionClear(env);
		return;
	}
	if ((*env)->RegisterNatives(env, cls, methods, count) != 0)
		(*env)->ExceptionDescribe(env);
}

/* ---- calls ---- */

/* the next type of a descriptor, advances *sig past it */
static const char *next_type(const char **sig)
{
	const char *start = *sig;
	while (**sig == '[')
		(*sig)++;
	if (**sig == 'L')
		*sig = strchr(*sig, ';');
	(*sig)++;
	return start;
}

static void to_slashes(char *name)
{
	for (; *name; name++)
		if (*name == '.')
			*name = '/';
}

static int count_elements(const char *text)
{
	int n = 1;
	if (text == NULL || *text == '\0')
		return 0;
	for (; *text; text++)
		if (*text == ',')
			n++;
	return n;
}

static jarray new_array(JNIEnv *env, char type, const char *text)
{
	int n = count_elements(text), i;
	char *copy = strdup(text == NULL ? "" : text), *rest, *item = strtok_r(copy, ",", &rest);
	jarray array;
	switch (type) {
	case 'Z': array = (*env)->NewBooleanArray(env, n); break;
	case 'B': array = (*env)->NewByteArray(env, n); break;
	case 'C': array = (*env)->NewCharArray(env, n); break;
	case 'S': array = (*env)->NewShortArray(env, n); break;
	case 'I': array = (*env)->NewIntArray(env, n); break;
	case 'J': array = (*env)->NewLongArray(env, n); break;
	case 'F': array = (*env)->NewFloatArray(env, n); break;
	case 'D': array = (*env)->NewDoubleArray(env, n); break;
	default: array = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"), NULL);
	}
	for (i = 0; i < n; i++, item = strtok_r(NULL, ",", &rest)) {
		jboolean z = strcmp(item, "true") == 0;
		jbyte b = (jbyte) atoi(item);
		jchar c = (jchar) item[0];
		jshort s = (jshort) atoi(item);
		jint in = atoi(item);
		jlong j = atoll(item);
		jfloat f = (jfloat) atof(item);
		jdouble d = atof(item);
		switch (type) {
		case 'Z': (*env)->SetBooleanArrayRegion(env, array, i, 1, &z); break;
		case 'B': (*env)->SetByteArrayRegion(env, array, i, 1, &b); break;
		case 'C': (*env)->SetCharArrayRegion(env, array, i, 1, &c); break;
		case 'S': (*env)->SetShortArrayRegion(env, array, i, 1, &s); break;
		case 'I': (*env)->SetIntArrayRegion(env, array, i, 1, &in); break;
		case 'J': (*env)->SetLongArrayRegion(env, array, i, 1, &j); break;
		case 'F': (*env)->SetFloatArrayRegion(env, array, i, 1, &f); break;
		case 'D': (*env)->SetDoubleArrayRegion(env, array, i, 1, &d); break;
		default: (*env)->SetObjectArrayElement(env, array, i, (*env)->NewStringUTF(env, item));
		}
	}
	free(copy);
	return array;
}

/* the arguments of a call after its descriptor */
static int make_args(JNIEnv *env, const char *sig, jvalue *args)
{
	int n = 0;
	sig++; /* ( */
	while (*sig != ')') {
		const char *type = next_type(&sig);
		char *word = strtok(NULL, " ");
		memset(&args[n], 0, sizeof(jvalue));
		switch (*type) {
		case 'Z': args[n].z = word != NULL && strcmp(word, "true") == 0; break;
		case 'B': args[n].b = word ? (jbyte) atoi(word) : 0; break;
		case 'C': args[n].c = word ? (jchar) word[0] : 0; break;
		case 'S': args[n].s = word ? (jshort) atoi(word) : 0; break;
		case 'I': args[n].i = word ? atoi(word) : 0; break;
		case 'J': args[n].j = word ? atoll(word) : 0; break;
		case 'F': args[n].f = word ? (jfloat) atof(word) : 0; break;
		case 'D': args[n].d = word ? atof(word) : 0; break;
		case '[': args[n].l = new_array(env, type[1], word); break;
		default: args[n].l = word ? (*env)->NewStringUTF(env, word) : NULL;
		}
		n++;
	}
	return n;
}

static void print_result(JNIEnv *env, const char *method, char type, jvalue r)
{
	switch (type) {
	case 'V': return;
	case 'Z': printf("%s = %s\n", method, r.z ? "true" : "false"); break;
	case 'B': printf("%s = %d\n", method, r.b); break;
	case 'C': printf("%s = %c\n", method, (char) r.c); break;
	case 'S': printf("%s = %d\n", method, r.s); break;
	case 'I': printf("%s = %d\n", method, r.i); break;
	case 'J': printf("%s = %lld\n", method, (long long) r.j); break;
	case 'F': printf("%s = %g\n", method, r.f); break;
	case 'D': printf("%s = %g\n", method, r.d); break;
	default:
		if (r.l == NULL) {
			printf("%s = null\n", method);
		} else {
			jclass object = (*env)->FindClass(env, "java/lang/Object");
			jstring s = (jstring) (*env)->CallObjectMethod(env, r.l,
					(*env)->GetMethodID(env, object, "toString", "()Ljava/lang/String;"));
			const char *text = (*env)->GetStringUTFChars(env, s, NULL);
			printf("%s = %s\n", method, text);
			(*env)->ReleaseStringUTFChars(env, s, text);
		}
	}
	fflush(stdout);
}

static void run_call(JNIEnv *env, const char *line)
{
	char *copy = strdup(line);
	char *kind = strtok(copy, " "), *cls_name = NULL, *method, *sig;
	jclass cls;
	jmethodID id;
	jvalue args[32], r;
	const char *ret;

	memset(&r, 0, sizeof(r));
	if (kind == NULL) {
		free(copy);
		return;
	}
	if (strcmp(kind, "call") != 0)
		cls_name = strtok(NULL, " ");
	method = strcmp(kind, "new") == 0 ? "<init>" : strtok(NULL, " ");
	sig = strtok(NULL, " ");
	if (sig == NULL || (strcmp(kind, "call") == 0 && current == NULL)) {
		fprintf(stderr, "javahandler: cannot run \"%s\"\n", line);
		free(copy);
		return;
	}
	if (cls_name != NULL) {
		to_slashes(cls_name);
		cls = (*env)->FindClass(env, cls_name);
	} else {
		cls = (*env)->GetObjectClass(env, current);
	}
	if (cls != NULL) {
		id = strcmp(kind, "static") == 0 ? (*env)->GetStaticMethodID(env, cls, method, sig)
				: (*env)->GetMethodID(env, cls, method, sig);
		if (id != NULL) {
			make_args(env, sig, args);
			ret = strchr(sig, ')') + 1;
			if (strcmp(kind, "new") == 0) {
				jobject o = (*env)->NewObjectA(env, cls, id, args);
				if (o != NULL) {
					if (current != NULL)
						(*env)->DeleteGlobalRef(env, current);
					current = (*env)->NewGlobalRef(env, o);
				}
			} else if (strcmp(kind, "static") == 0) {
				switch (*ret) {
				case 'V': (*env)->CallStaticVoidMethodA(env, cls, id, args); break;
				case 'Z': r.z = (*env)->CallStaticBooleanMethodA(env, cls, id, args); break;
				case 'B': r.b = (*env)->CallStaticByteMethodA(env, cls, id, args); break;
				case 'C': r.c = (*env)->CallStaticCharMethodA(env, cls, id, args); break;
				case 'S': r.s = (*env)->CallStaticShortMethodA(env, cls, id, args); break;
				case 'I': r.i = (*env)->CallStaticIntMethodA(env, cls, id, args); break;
				case 'J': r.j = (*env)->CallStaticLongMethodA(env, cls, id, args); break;
				case 'F': r.f = (*env)->CallStaticFloatMethodA(env, cls, id, args); break;
				case 'D': r.d = (*env)->CallStaticDoubleMethodA(env, cls, id, args); break;
				default: r.l = (*env)->CallStaticObjectMethodA(env, cls, id, args);
				}
			} else {
				switch (*ret) {
				case 'V': (*env)->CallVoidMethodA(env, current, id, args); break;
				case 'Z': r.z = (*env)->CallBooleanMethodA(env, current, id, args); break;
				case 'B': r.b = (*env)->CallByteMethodA(env, current, id, args); break;
				case 'C': r.c = (*env)->CallCharMethodA(env, current, id, args); break;
				case 'S': r.s = (*env)->CallShortMethodA(env, current, id, args); break;
				case 'I': r.i = (*env)->CallIntMethodA(env, current, id, args); break;
				case 'J': r.j = (*env)->CallLongMethodA(env, current, id, args); break;
				case 'F': r.f = (*env)->CallFloatMethodA(env, current, id, args); break;
				case 'D': r.d = (*env)->CallDoubleMethodA(env, current, id, args); break;
				default: r.l = (*env)->CallObjectMethodA(env, current, id, args);
				}
			}
			if (!(*env)->ExceptionCheck(env) && strcmp(kind, "new") != 0)
				print_result(env, method, *ret, r);
		}
	}
	if ((*env)->ExceptionCheck(env)) {
		fprintf(stderr, "javahandler: Java exception in \"%s\":\n", line);
		(*env)->ExceptionDescribe(env);
	}
	fflush(stdout);
	free(copy);
}

int main(int argc, char **argv)
{
	JavaVMOption options[64];
	JavaVMInitArgs vm_args;
	JavaVM *jvm;
	JNIEnv *env;
	int n_options = 0, i;
	JNINativeMethod test_functions[] = {
		{ "ersteCFunktion", "(D)Ljava/lang/String;", (void *) ersteCFunktion },
		{ "zweiteCFunktion", "(D)D", (void *) zweiteCFunktion } };
	JNINativeMethod output[] = { { "cPrintLn", "(Ljava/lang/String;)I", (void *) cPrintLn } };
	JNINativeMethod model[] = { { "getModelPath", "()Ljava/lang/String;", (void *) getModelPath } };

	for (i = 1; i < argc && argv[i][0] == '-'; i++) {
		if (strncmp(argv[i], "-J", 2) == 0 && n_options < 64)
			options[n_options++].optionString = argv[i] + 2;
		else if (strcmp(argv[i], "-model") == 0 && i + 1 < argc)
			model_path = argv[++i];
		else if (strcmp(argv[i], "-f") == 0 && i + 1 < argc)
			break;
		else {
			fprintf(stderr, "usage: javahandler [-J<jvm option>]... [-model <path>] [-f <file of calls>] [call]...\n");
			return 2;
		}
	}
	vm_args.version = JNI_VERSION_1_8;
	vm_args.nOptions = n_options;
	vm_args.options = options;
	vm_args.ignoreUnrecognized = JNI_FALSE;
	if (JNI_CreateJavaVM(&jvm, (void **) &env, &vm_args) != JNI_OK) {
		fprintf(stderr, "javahandler: the JVM did not start\n");
		return 1;
	}
	register_natives(env, "de/alvifen/javaHandler/test/TestCFunction", test_functions, 2);
	register_natives(env, "de/alvifen/javaHandler/NativeOutputStream", output, 1);
	register_natives(env, "de/alvifen/module/CFunction", model, 1);

	for (; i < argc; i++) {
		if (strcmp(argv[i], "-f") == 0 && i + 1 < argc) {
			FILE *f = fopen(argv[++i], "r");
			char line[4096];
			if (f == NULL) {
				perror(argv[i]);
				continue;
			}
			while (fgets(line, sizeof(line), f) != NULL) {
				line[strcspn(line, "\r\n")] = '\0';
				run_call(env, line);
			}
			fclose(f);
		} else {
			run_call(env, argv[i]);
		}
	}
	/* returns when the last non-daemon thread has ended (AWT: all windows disposed) */
	(*jvm)->DestroyJavaVM(jvm);
	return 0;
}
