#!/usr/bin/env python3
"""Developer tool for build/excluded.txt (the first-commit sources not yet in the build).

  build/pending.py errors [PATH_PREFIX ...]   compile the whole tree (ignoring the list) and print the
                                              errors of the files under the given prefixes
  build/pending.py prune                      find the largest set of sources that compiles (drop every
                                              file with an error, recompile, until none is left) and
                                              rewrite build/excluded.txt with the rest
It runs `mvn -q generate-sources` first (R classes, AAR classes; skip with --no-gen). Kotlin runs first with
the Java sources beside it, then javac with Kotlin's output, as in the Maven build.
"""
import glob, os, re, subprocess, sys, time

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
STUBS = os.path.join(ROOT, "stubs/java")
T = os.path.join(ROOT, "target")
M2 = os.path.expanduser("~/.m2/repository")
KOTLIN = "2.1.21"
FIRST = "184cc444eab91c12c483f6e8b8f2f8367768d84a"


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def classpath():
    cpf = os.path.join(T, "cp.txt")
    if not os.path.exists(cpf) or os.path.getmtime(cpf) < os.path.getmtime(os.path.join(ROOT, "pom.xml")):
        r = sh(["mvn", "-q", "-B", "dependency:build-classpath", "-Dmdep.outputFile=" + cpf,
                "-Dmdep.includeScope=compile"], cwd=ROOT)
        if r.returncode:
            sys.exit(r.stdout + r.stderr)
    cp = open(cpf).read().strip().split(":")
    cp = [p for p in cp if not p.endswith(".aar")]
    return [os.path.join(T, "classes-libs")] + cp


def prepare_libs():
    """AAR classes (unzipped by the Maven build into target/classes) copied aside once."""
    libs = os.path.join(T, "classes-libs")
    stamp = os.path.join(libs, ".stamp")
    if not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(os.path.join(ROOT, "pom.xml")):
        sh(["rm", "-rf", libs])
        os.makedirs(libs)
        open(stamp, "w").close()
        for j in glob.glob(os.path.join(T, "aar/*/classes.jar")) + glob.glob(os.path.join(T, "aar/*/libs/*.jar")):
            sh(["unzip", "-q", "-o", j, "-d", libs])


def all_sources():
    out = []
    for base in (SRC, STUBS):
        for d, _, fs in os.walk(base):
            for f in fs:
                if f.endswith((".java", ".kt")):
                    out.append(os.path.join(d, f))
    return sorted(out)


def kotlinc_cp():
    j = lambda g, a, v: f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.jar"
    return ":".join([
        j("org.jetbrains.kotlin", "kotlin-compiler", KOTLIN), j("org.jetbrains.kotlin", "kotlin-stdlib", KOTLIN),
        j("org.jetbrains.kotlin", "kotlin-script-runtime", KOTLIN), j("org.jetbrains.kotlin", "kotlin-reflect", KOTLIN),
        j("org.jetbrains.intellij.deps", "trove4j", "1.0.20200330"), j("org.jetbrains", "annotations", "13.0"),
        j("org.jetbrains.kotlinx", "kotlinx-coroutines-core-jvm", "1.7.3")])


ERR_KT = re.compile(r"^(?:e: (?:file://)?)?([^: ]+\.kt):(\d+):(\d+):? (?:error: )?(.*)$")
ERR_JAVA = re.compile(r"^(/[^:]+\.java):(\d+): error: (.*)$")


def run_kotlinc(files, cp, out):
    kt = [f for f in files if f.endswith(".kt")]
    os.makedirs(out, exist_ok=True)
    if not kt:
        return {}, ""
    java = [f for f in files if f.endswith(".java")]
    argf = os.path.join(T, "kotlinc.args")
    with open(argf, "w") as fh:
        fh.write("\n".join(["-d", out, "-jvm-target", "17", "-no-stdlib", "-no-reflect", "-nowarn",
                            "-Xsuppress-missing-builtins-error", "-Xnullability-annotations=@android.annotation:warn",
                            "-cp", ":".join(cp)] +
                           kt + java + glob.glob(os.path.join(T, "generated-sources/r/**/*.java"), recursive=True)))
    r = sh(["java", "-Xmx6g", "-cp", kotlinc_cp(), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + argf], cwd=ROOT)
    errs = {}
    for line in (r.stdout + r.stderr).splitlines():
        m = ERR_KT.match(line)
        if m and not line.startswith("w: ") and "warning:" not in line:
            errs.setdefault(os.path.join(ROOT, m.group(1)), []).append(f"{m.group(2)}:{m.group(3)} {m.group(4)}")
    if r.returncode and not errs:
        sys.exit("kotlinc failed without file errors:\n" + (r.stdout + r.stderr)[-4000:])
    return errs, r.stdout + r.stderr


def run_javac(files, cp, ktout, out):
    java = [f for f in files if f.endswith(".java")]
    os.makedirs(out, exist_ok=True)
    if not java:
        return {}
    argf = os.path.join(T, "javac.args")
    with open(argf, "w") as fh:
        fh.write("\n".join(["-d", out, "--release", "17", "-nowarn", "-Xmaxerrs", "1000000", "-encoding", "UTF-8",
                            "-implicit:none", "-proc:none", "-cp", ":".join([ktout] + cp)] + java +
                           glob.glob(os.path.join(T, "generated-sources/r/**/*.java"), recursive=True)))
    r = sh(["javac", "-J-Xmx6g", "@" + argf])
    errs = {}
    lines = (r.stdout + r.stderr).splitlines()
    for i, line in enumerate(lines):
        m = ERR_JAVA.match(line)
        if m:
            msg = m.group(3)
            for nxt in lines[i + 1:i + 6]:
                if ERR_JAVA.match(nxt):
                    break
                if nxt.strip().startswith(("symbol:", "location:")):
                    msg += " | " + " ".join(nxt.split())
            errs.setdefault(m.group(1), []).append(f"{m.group(2)}: {msg}")
    if r.returncode and not errs:
        sys.exit("javac failed without file errors:\n" + (r.stdout + r.stderr)[-4000:])
    return errs


def rel(p):
    return os.path.relpath(p, SRC) if p.startswith(SRC + "/") else os.path.relpath(p, ROOT)


def fixed_point(cands, cp, verbose=True, first_only=False):
    ktout, jout = os.path.join(T, "pending-kt"), os.path.join(T, "pending-java")
    cands = set(cands)
    dropped = {}
    rnd = 0
    while True:
        rnd += 1
        t0 = time.time()
        sh(["rm", "-rf", ktout, jout])
        kerrs, _ = run_kotlinc(sorted(cands), cp, ktout)
        if verbose:
            print(f"# round {rnd}: kotlinc {len(kerrs)} files with errors ({time.time() - t0:.0f}s)", flush=True)
        if kerrs:
            for f, e in kerrs.items():
                dropped.setdefault(f, (rnd, "kotlinc", e))
            cands -= set(kerrs)
            if first_only:
                return cands, dropped, True
            continue
        t0 = time.time()
        jerrs = run_javac(sorted(cands), cp, ktout, jout)
        if verbose:
            print(f"# round {rnd}: javac {len(jerrs)} files with errors ({time.time() - t0:.0f}s)", flush=True)
        if not jerrs:
            return cands, dropped, False
        for f, e in jerrs.items():
            dropped.setdefault(f, (rnd, "javac", e))
        cands -= set(jerrs)
        if first_only:
            return cands, dropped, True
        # javac-only cascade first: cheaper than another kotlinc run
        while True:
            t0 = time.time()
            sh(["rm", "-rf", jout])
            jerrs = run_javac(sorted(cands), cp, ktout, jout)
            if verbose:
                print(f"# round {rnd}: javac {len(jerrs)} files with errors ({time.time() - t0:.0f}s)", flush=True)
            if not jerrs:
                break
            rnd += 1
            for f, e in jerrs.items():
                dropped.setdefault(f, (rnd, "javac", e))
            cands -= set(jerrs)


def main():
    if len(sys.argv) < 2 or sys.argv[1] not in ("errors", "prune"):
        sys.exit(__doc__)
    if "--no-gen" not in sys.argv:
        r = sh(["mvn", "-q", "-B", "generate-sources"], cwd=ROOT)
        if r.returncode:
            sys.exit("mvn generate-sources failed:\n" + r.stdout[-3000:] + r.stderr[-3000:])
    sys.argv = [a for a in sys.argv if a != "--no-gen"]
    prepare_libs()
    cp = classpath()
    srcs = all_sources()
    if sys.argv[1] == "errors":
        prefixes = sys.argv[2:]
        keep, dropped, _ = fixed_point(srcs, cp, first_only=False)
        for f in sorted(dropped, key=lambda f: (dropped[f][0], f)):
            r = rel(f)
            if prefixes and not any(r.startswith(p) for p in prefixes):
                continue
            rnd, tool, errs = dropped[f]
            for e in errs[:40]:
                print(f"[{tool} round {rnd}] {r}:{e}")
        return
    keep, dropped, _ = fixed_point(srcs, cp)
    first = [p[len("src/main/java/"):] for p in sh(["git", "ls-tree", "-r", "--name-only", FIRST, "src/main/java"],
                                                   cwd=ROOT).stdout.split("\n") if p]
    # a first-commit file renamed since (its class joined under another name) stays listable
    for line in sh(["git", "diff", "-M", "--name-status", FIRST, "--", "src/main/java"], cwd=ROOT).stdout.split("\n"):
        parts = line.split("\t")
        if len(parts) == 3 and parts[0].startswith("R"):
            first.append(parts[2][len("src/main/java/"):])
    stub_err = [rel(f) for f in dropped if f.startswith(STUBS)]
    if stub_err:
        print("stubs with errors (not listable):", *stub_err, sep="\n  ")
    pend = sorted(p for p in first if os.path.join(SRC, p) not in keep and os.path.exists(os.path.join(SRC, p)))
    # sources added since the first commit that can't compile yet (they wait for pending files) are
    # listed as "**/path": excluded all the same, but not counted among the first-commit sources
    firsts = set(first)
    pend_new = sorted("**/" + rel(f) for f in srcs if f.startswith(SRC + "/") and f not in keep and rel(f) not in firsts)
    with open(os.path.join(ROOT, "build/excluded.txt"), "w") as fh:
        fh.write("".join(p + "\n" for p in pend + pend_new))
    print(f"pending: {len(pend)}; compiled first-commit sources: {len(first) - len(pend)} of {len(first)}")


if __name__ == "__main__":
    main()
