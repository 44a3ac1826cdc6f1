#!/usr/bin/env python3
"""Android build step for Maven (generate-sources), in place of the Android Gradle plugin.

1. Unpacks each AAR of the class path: its classes.jar (and libs/*.jar) into target/classes, so that
   they reach the compile and the test class paths; writes target/classpath.txt for build-set.py.
2. Prepares each AAR's res/ so that Debian's aapt (API 29) takes it (the rules of shared/GUIDE.md).
3. Runs aapt over src/main/res and the prepared folders: R.java for the app and the other packages,
   target/resources.ap_, and com/android/tools/test_config.properties for Robolectric's binary mode.
Usage: scripts/android.py --classpath <entries separated by ':'> --repository <local Maven repository>
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
CLASSES = os.path.join(TARGET, 'classes')
AAR_DIR = os.path.join(TARGET, 'aar')
R_DIR = os.path.join(TARGET, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.drameto.TaiwanWeatherInformation'
# packages other than the app's whose R the code imports
OWN_PACKAGES = ['com.drameto.common', 'com.drameto.earthquake', 'com.drameto.knylibrary',
                'com.drameto.weatherapiclient', 'com.drameto.weathercitytown', 'com.drameto.weatherobserve']


def classpath():
    """The jars of the class path, then the AARs of pom.xml (Maven leaves type aar off class paths)."""
    args = sys.argv[1:]
    entries = [e for e in args[args.index('--classpath') + 1].split(os.pathsep) if e]
    repo = args[args.index('--repository') + 1]
    pom = open(os.path.join(ROOT, 'pom.xml'), encoding='utf-8').read()
    aars = []
    for g, a, v, scope in re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId>'
                                     r'<version>([^<]+)</version><type>aar</type>(<scope>test)?', pom):
        aars.append((os.path.join(repo, *g.split('.'), a, v, '%s-%s.aar' % (a, v)), bool(scope)))
    return entries, aars


def unpack_aar(aar):
    """Extracts classes.jar, libs/*.jar, res/ and the manifest of one AAR; returns its folder."""
    group = os.path.basename(os.path.dirname(os.path.dirname(os.path.dirname(aar))))
    name = group + '.' + os.path.basename(aar)[:-4]
    out = os.path.join(AAR_DIR, name)
    stamp = os.path.join(out, '.unpacked')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return out
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n == 'classes.jar' or n == 'AndroidManifest.xml' or n.startswith('res/') or \
                    (n.startswith('libs/') and n.endswith('.jar')):
                z.extract(n, out)
    open(stamp, 'w').close()
    return out


def jars_of(folder):
    jars = [os.path.join(folder, 'classes.jar')] if os.path.exists(os.path.join(folder, 'classes.jar')) else []
    libs = os.path.join(folder, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, f) for f in sorted(os.listdir(libs)) if f.endswith('.jar')]
    return jars


def unzip_classes(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            # a module-info in the output folder would make javac compile a module; of META-INF only
            # the Kotlin module files stay (the Kotlin compiler finds top-level functions through them)
            if n.endswith('/') or n.endswith('module-info.class') or \
                    (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                continue
            z.extract(n, dest)


def package_of(folder):
    m = re.search(r'package="([^"]+)"', open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1)


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/([\w.]+)', out))


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
VERSION_QUALIFIER = re.compile(r'-v(\d+)(?=-|$)')


def prepare_res(src, dest, macros, known_attrs):
    """Copies src (an AAR's res/) to dest with the rules aapt needs."""
    def drop_android_attr(m):
        return m.group(0) if m.group(1) in known_attrs else ''
    for d in sorted(os.listdir(src)):
        v = VERSION_QUALIFIER.search(d)
        if v and int(v.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dest, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dest, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            x = open(s, encoding='utf-8').read()
            x = MACRO.sub('', x)
            x = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), x)
            x = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
            x = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', x)
            x = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', x)
            if d.startswith('values'):
                x = re.sub(r'<declare-styleable\b.*?</declare-styleable>', lambda m: styleable(m.group(0)), x, flags=re.S)
                x = re.sub(r'<attr\s+name="android:([\w.]+)"[^>]*/>', drop_android_attr, x)
                x = re.sub(r'<item\s+name="android:([\w.]+)"[^>]*>[^<]*</item>', drop_android_attr, x)
            else:
                x = re.sub(r'\s+android:([\w.]+)="[^"]*"', drop_android_attr, x)
            if d.startswith('layout'):
                x = x.replace('"@id/', '"@+id/')
            open(t, 'w', encoding='utf-8').write(x)


def styleable(block):
    seen, out = set(), []
    for line in re.split(r'(<attr\b[^>]*?/>|<attr\b.*?</attr>)', block, flags=re.S):
        m = re.match(r'<attr\b[^>]*\bname="([^"]+)"', line)
        if m:
            if m.group(1) in seen:
                continue
            seen.add(m.group(1))
            if m.group(1).startswith('android:'):
                line = '<attr name="%s"/>' % m.group(1)
        out.append(line)
    return ''.join(out)


# attributes newer than API 29 that library code reads through R (android.R.attr values of today's SDK);
# aapt drops them, so each goes back into its styleable after aapt: (styleable, attr, id)
NEWER_ATTRS = [('ColorStateListItem', 'lStar', 0x01010647)]


def restore_newer_attrs(text):
    """Puts each NEWER_ATTRS attr back into its styleable array (sorted) and adds its index field."""
    for name, attr, ident in NEWER_ATTRS:
        m = re.search(r'(public static final int\[\] %s = \{)([^}]*)\}' % name, text)
        if not m or '%s_android_%s ' % (name, attr) in text:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        pos = sum(1 for i in ids if i < ident)
        ids.insert(pos, ident)
        text = text[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        }' + text[m.end():]
        text = re.sub(r'(public static (?:final )?int %s_\w+ = )(\d+);' % name,
                      lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= pos)) + ';', text)
        text = text.replace(m.group(1), '/** restored: android:%s */\n        public static final int %s_android_%s = %d;\n        %s'
                            % (attr, name, attr, pos, m.group(1)), 1)
    return text


def sync(src, dest):
    """Makes dest hold what src holds, writing only the files that differ."""
    wanted = set()
    for d, _, fs in os.walk(src):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), src)
            wanted.add(rel)
            t = os.path.join(dest, rel)
            data = open(os.path.join(d, f), 'rb').read()
            if not os.path.exists(t) or open(t, 'rb').read() != data:
                os.makedirs(os.path.dirname(t), exist_ok=True)
                open(t, 'wb').write(data)
    for d, _, fs in os.walk(dest):
        for f in fs:
            if os.path.relpath(os.path.join(d, f), dest) not in wanted:
                os.remove(os.path.join(d, f))


def main():
    cp, aars = classpath()
    jars = [e for e in cp if e.endswith('.jar')]
    folders = []
    for aar, test in aars:
        folder = unpack_aar(aar)
        dest = os.path.join(TARGET, 'test-classes') if test else CLASSES
        stamp = os.path.join(folder, '.in-classes-2')
        if not os.path.exists(stamp) or not os.path.exists(os.path.join(CLASSES, 'androidx')):
            os.makedirs(dest, exist_ok=True)
            for jar in jars_of(folder):
                unzip_classes(jar, dest)
            open(stamp, 'w').close()
        if not test:
            folders.append((aar, folder))
            jars += jars_of(folder)
    open(os.path.join(TARGET, 'classpath.txt'), 'w').write('\n'.join(jars) + '\n')

    # resources
    known_attrs = framework_attrs()
    macros = {}
    for _, folder in folders:
        values = os.path.join(folder, 'res', 'values', 'values.xml')
        if os.path.exists(values):
            macros.update(MACRO.findall(open(values, encoding='utf-8').read()))
    res_dirs, packages = [], [APP_PACKAGE] + OWN_PACKAGES
    prepared_root = os.path.join(TARGET, 'aar-res')
    for aar, folder in folders:
        pkg = package_of(folder)
        if pkg not in packages:
            packages.append(pkg)
        if '/com/android/support/' in aar.replace(os.sep, '/') or not os.path.isdir(os.path.join(folder, 'res')):
            continue  # the old support library's res clash with androidx's; its R still comes from --extra-packages
        dest = os.path.join(prepared_root, os.path.basename(folder))
        stamp = dest + '.prepared'
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            prepare_res(os.path.join(folder, 'res'), dest, macros, known_attrs)
            open(stamp, 'w').close()
        res_dirs.append(dest)

    # aapt writes into a folder of its own; only changed R files are copied over, so that a build
    # running at the same time never misses one
    fresh = R_DIR + '.%d' % os.getpid()
    shutil.rmtree(fresh, ignore_errors=True)
    os.makedirs(fresh)
    apk = os.path.join(TARGET, 'resources.ap_')
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-J', fresh, '-F', apk + '.tmp', '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(p for p in packages if p != APP_PACKAGE)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        lines = [l for l in (r.stdout + r.stderr).split('\n') if 'skipping file' not in l]
        shutil.rmtree(fresh, ignore_errors=True)
        sys.exit('aapt failed:\n' + '\n'.join(lines)[-20000:])
    os.replace(apk + '.tmp', apk)
    for d, _, fs in os.walk(fresh):
        for f in fs:
            t = os.path.join(d, f)
            x = open(t, encoding='utf-8').read()
            y = restore_newer_attrs(x)
            if y != x:
                open(t, 'w', encoding='utf-8').write(y)
    sync(fresh, R_DIR)
    shutil.rmtree(fresh, ignore_errors=True)

    config = os.path.join(CLASSES, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % apk)
        f.write('android_merged_manifest=%s\n' % manifest)
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    main()
