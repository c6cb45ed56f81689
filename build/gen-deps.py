#!/usr/bin/env python3
"""Dev-time tool: resolve the closure of build/android-deps.txt the way Gradle would
(highest version wins, types taken from each POM's <packaging>), and write it into pom.xml
between <!-- BEGIN GENERATED ANDROID DEPS --> and <!-- END GENERATED ANDROID DEPS -->.
Why: Gradle-published POMs often name an AAR without <type>aar</type> and pin exact
ranges like [1.7.6]; plain Maven then looks for a .jar that does not exist, or fails on
range conflicts. Every generated entry has <exclusions>*:*</exclusions>, so Maven does
no transitive work of its own on them. POMs are downloaded with mvn itself."""
import os, re, subprocess, sys, pathlib

ROOT = pathlib.Path(__file__).resolve().parent.parent
M2 = pathlib.Path(os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository')))
WORK = ROOT / 'target' / 'gen-deps'
# POMs that name no <packaging> for what is published as an AAR
AAR_WITHOUT_PACKAGING = {('com.daimajia.androidanimations', 'library')}

def vkey(v):
    parts = re.split(r'[.\-]', v)
    key = []
    for p in parts:
        m = re.match(r'^(\d+)$', p)
        if m: key.append((3, int(p), ''))
        else:
            m = re.match(r'^(alpha|beta|rc)(\d*)$', p, re.I)
            rank = {'alpha': 0, 'beta': 1, 'rc': 2}[m.group(1).lower()] if m else 1
            key.append((rank, int(m.group(2) or 0) if m else 0, p))
    while key and key[-1] == (3, 0, ''): key.pop()
    return key

def vmax(a, b):
    if a is None: return b
    return b if vkey(b) > vkey(a) else a

def clean(v):
    v = v.strip()
    m = re.match(r'^[\[(]([^,\])]*)', v)
    return m.group(1).strip() if m else v

def pom_path(g, a, v):
    return M2 / g.replace('.', '/') / a / v / f'{a}-{v}.pom'

def fetch(coords):
    WORK.mkdir(parents=True, exist_ok=True)
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in coords)
    (WORK / 'pom.xml').write_text(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>gen</groupId><artifactId>gen</artifactId><version>1</version><packaging>pom</packaging>
<dependencies>{deps}</dependencies></project>''')
    r = subprocess.run(['mvn', '-q', '-B', '-U', '-f', str(WORK / 'pom.xml'), 'dependency:resolve'], capture_output=True, text=True)
    if r.returncode != 0:
        print(r.stdout[-3000:], r.stderr[-2000:]); sys.exit('mvn failed fetching POMs')

def parse(g, a, v):
    t = pom_path(g, a, v).read_text(encoding='utf-8', errors='replace')
    packaging = (re.findall(r'<packaging>\s*(.*?)\s*</packaging>', t) or ['jar'])[0]
    if (g, a) in AAR_WITHOUT_PACKAGING: packaging = 'aar'
    plain = '<parent>' in t or '${' in re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', t, flags=re.S)
    body = re.sub(r'<dependencyManagement>.*?</dependencyManagement>', '', t, flags=re.S)
    body = re.sub(r'<exclusions>.*?</exclusions>', '', body, flags=re.S)
    deps = []
    for d in re.findall(r'<dependency>(.*?)</dependency>', body, re.S):
        f = lambda k: (re.findall(rf'<{k}>\s*(.*?)\s*</{k}>', d) or [''])[0]
        if f('scope') in ('test', 'provided', 'system') or f('optional') == 'true' or not f('version'):
            continue
        if f('groupId') == 'com.android.support': continue   # pre-AndroidX support libs: not served; AndroidX stands in
        if (f('groupId'), f('artifactId')) == ('androidx.room', 'room-ktx'): continue   # merged into room-runtime 2.7; an older one would shadow its classes
        deps.append((f('groupId'), f('artifactId'), clean(f('version'))))
    return packaging, plain, deps

def main():
    roots = []
    for line in (ROOT / 'build' / 'android-deps.txt').read_text().splitlines():
        line = line.split('#')[0].strip()
        if not line: continue
        p = line.split(':')
        roots.append((p[0], p[1], p[2], len(p) > 3 and p[3] == 'test'))
    while True:
        sel, info, missing, order = {}, {}, set(), []
        main_set, test_set = set(), set()
        for test in (False, True):
            stack = [(g, a, v) for g, a, v, t in roots if t == test]
            for g, a, v in stack: sel[(g, a)] = vmax(sel.get((g, a)), v)
            seen = set()
            while stack:
                g, a, _ = stack.pop()
                v = sel[(g, a)]
                if (g, a, v) in seen: continue
                seen.add((g, a, v))
                (test_set if test else main_set).add((g, a))
                if not pom_path(g, a, v).exists():
                    missing.add((g, a, v)); continue
                packaging, plain, deps = parse(g, a, v)
                info[(g, a)] = (packaging, plain)
                if plain: continue      # ordinary Maven POM: let Maven resolve its subtree
                for dg, da, dv in deps:
                    old = sel.get((dg, da))
                    sel[(dg, da)] = vmax(old, dv)
                    stack.append((dg, da, sel[(dg, da)]))
                    if old is not None and sel[(dg, da)] != old:
                        seen = {s for s in seen if s[:2] != (dg, da)}
        if missing:
            print(f'fetching {len(missing)} POMs', file=sys.stderr); fetch(sorted(missing)); continue
        break
    out = []
    for (g, a) in sorted(main_set | test_set):
        packaging, plain = info[(g, a)]
        typ = '<type>aar</type>' if packaging == 'aar' else ''
        scope = '' if (g, a) in main_set else '<scope>test</scope>'
        excl = '' if plain else '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
        out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{sel[(g, a)]}</version>{typ}{scope}{excl}</dependency>')
    pom = (ROOT / 'pom.xml').read_text()
    b, e = '<!-- BEGIN GENERATED ANDROID DEPS -->', '<!-- END GENERATED ANDROID DEPS -->'
    i, j = pom.index(b) + len(b), pom.index(e)
    pom = pom[:i] + '\n' + '\n'.join(out) + '\n    ' + pom[j:]
    (ROOT / 'pom.xml').write_text(pom)
    print(f'{len(out)} dependencies written ({sum(1 for x in out if "aar" in x)} aar)', file=sys.stderr)

main()
