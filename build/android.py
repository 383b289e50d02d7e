#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources.

1. Unpacks the classes of every AAR on the class path (target/aars.txt, class-path order) into
   target/classes, where kotlinc, javac and surefire see them.
2. Links the app's resources with the AARs' resources using Debian's aapt (v1): R.java for the app,
   an R class for each library package written from its R.txt with the app's final ids, and the
   resources apk that Robolectric loads (src/test/resources/.../test_config.properties).

Usage: android.py <target dir> <android-all jar>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"

target, android_all = sys.argv[1], sys.argv[2]
basedir = os.path.dirname(target)
app_res = os.path.join(basedir, "src/main/res")
manifest = os.path.join(basedir, "src/main/AndroidManifest.xml")
generated = os.path.join(target, "generated-sources/r")
classes = os.path.join(target, "classes")


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        errors = [l for l in (result.stderr + result.stdout).splitlines()
                  if "warning" not in l.lower() and "No default value" not in l]
        sys.exit("\n".join(errors[-80:]) or "%s failed" % cmd[0])
    return result.stdout


def unpack(aars):
    """Each AAR once into target/aars/<name>; its jars' classes into target/classes."""
    stamp = os.path.join(classes, ".aars")
    listing = "\n".join(aars)
    done = os.path.exists(stamp) and open(stamp).read() == listing
    seen = set()
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(target, "aars", name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        libs.append(out)
        if done:
            continue
        jars = [os.path.join(out, "classes.jar")]
        libdir = os.path.join(out, "libs")
        if os.path.isdir(libdir):
            jars += [os.path.join(libdir, j) for j in sorted(os.listdir(libdir)) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if (entry.endswith("/") or entry.endswith("module-info.class") or entry in seen
                            or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA|MF)$", entry)):
                        continue
                    seen.add(entry)
                    dest = os.path.join(classes, entry)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    with z.open(entry) as src, open(dest, "wb") as dst:
                        shutil.copyfileobj(src, dst)
    if not done:
        os.makedirs(classes, exist_ok=True)
        open(stamp, "w").write(listing)
    return libs


def patch_res(src, dest):
    """A copy of an AAR's res/ with the aapt2-only syntax rewritten for aapt v1."""
    if os.path.isdir(dest):
        return
    macros = {}
    for d, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(d).startswith("values"):
                text = open(os.path.join(d, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for d, _, files in os.walk(src):
        outdir = os.path.join(dest, os.path.relpath(d, src))
        os.makedirs(outdir, exist_ok=True)
        for f in files:
            path = os.path.join(d, f)
            if not f.endswith(".xml"):
                shutil.copy(path, outdir)
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            if os.path.basename(d).startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                              lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
                text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%p?)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(os.path.join(outdir, f), "w", encoding="utf-8").write(text)


def framework_extension():
    """The public framework resources newer than framework-res.apk (API 29), with android-all's
    ids, as a second -I package: AndroidX and Material name some of them (android:lStar)."""
    apk = os.path.join(target, "android-extension.apk")
    if os.path.exists(apk):
        return apk
    known = set(re.sub(r"\^(\w+)-private", r"\1", k) for k in re.findall(
        r"spec resource 0x[0-9a-f]+ android:(\S+/\w+)", run(["aapt", "dump", "resources", FRAMEWORK_RES])))
    types = ["attr", "color", "dimen", "id", "string", "integer", "bool"]
    dump = run(["javap", "-constants", "-cp", android_all] + ["android.R$" + t for t in types])
    public, values = [], []
    kind = None
    for line in dump.splitlines():
        m = re.match(r"public final class android\.R\$(\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.match(r"\s*public static final int (\w+) = (-?\d+);", line)
        if not m or "%s/%s" % (kind, m.group(1)) in known:
            continue
        known.add("%s/%s" % (kind, m.group(1)))
        name, rid = m.group(1), int(m.group(2)) & 0xFFFFFFFF
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, rid))
        values.append({
            "attr": '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>',
            "color": '<color name="%s">#ff000000</color>',
            "dimen": '<dimen name="%s">0dp</dimen>',
            "id": '<item type="id" name="%s"/>',
            "string": '<string name="%s"></string>',
            "integer": '<integer name="%s">0</integer>',
            "bool": '<bool name="%s">false</bool>',
        }[kind] % name)
    work = os.path.join(target, "android-extension")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(os.path.join(work, "res/values"))
    with open(os.path.join(work, "res/values/values.xml"), "w") as f:
        f.write("<resources>\n%s\n%s\n</resources>\n" % ("\n".join(public), "\n".join(values)))
    with open(os.path.join(work, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run(["aapt", "package", "-f", "-x", "-M", os.path.join(work, "AndroidManifest.xml"),
         "-S", os.path.join(work, "res"), "-I", FRAMEWORK_RES, "-F", apk])
    return apk


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def library_r(package, r_txts, app_symbols):
    body = []
    by_type = {}
    for r_txt in r_txts:
        for line in open(r_txt):
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[0], parts[2]) not in by_type.get(parts[1], []):
                by_type.setdefault(parts[1], []).append((parts[0], parts[2]))
    for kind, entries in sorted(by_type.items()):
        body.append("    public static final class %s {" % kind)
        for java_type, name in entries:
            if (kind, name) not in app_symbols:
                continue
            value = app_symbols[(kind, name)][1]
            body.append("        public static %s %s = %s;" % (java_type, name, value.replace("{", "new int[] {")
                                                                  if java_type == "int[]" else value))
        body.append("    }")
    out = os.path.join(generated, *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n%s\n}\n" % (package, "\n".join(body)))


def resources(libs):
    res_dirs, asset_dirs, packages = [], [], {}
    for lib in libs:
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            patched = os.path.join(target, "aar-res", os.path.basename(lib))
            patch_res(res, patched)
            res_dirs.append(patched)
        if os.path.isdir(os.path.join(lib, "assets")):
            asset_dirs.append(os.path.join(lib, "assets"))
        r_txt = os.path.join(lib, "R.txt")
        lib_manifest = os.path.join(lib, "AndroidManifest.xml")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) and os.path.exists(lib_manifest):
            m = re.search(r'package="([^"]+)"', open(lib_manifest, encoding="utf-8").read())
            if m:
                packages.setdefault(m.group(1), []).append(r_txt)
    assets = os.path.join(target, "merged-assets")
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for a in reversed(asset_dirs + [os.path.join(basedir, "src/main/assets")]):
        if os.path.isdir(a):
            shutil.copytree(a, assets, dirs_exist_ok=True)
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    symbols = os.path.join(target, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK_RES, "-I", framework_extension(), "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-A", assets, "-J", generated, "--output-text-symbols", symbols,
            "-F", os.path.join(target, "resources.ap_")]
    run(cmd)
    app_symbols = read_symbols(os.path.join(symbols, "R.txt"))
    app_package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    for package, r_txts in packages.items():
        if package != app_package:
            library_r(package, r_txts, app_symbols)


aars = [p for p in open(os.path.join(target, "aars.txt")).read().strip().split(os.pathsep) if p]
resources(unpack(aars))
