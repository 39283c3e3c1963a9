#!/usr/bin/env python3
"""Dev helper (not part of the build): walks the POM graph of the seed coordinates, highest version wins,
and prints every artifact with its packaging, so the pom can list each AAR/jar explicitly.
Usage: python3 tools/resolve-graph.py g:a:v [g:a:v ...]   (downloads POMs through mvn, into ~/.m2)"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = p.lower()
            rank = {'alpha': 0, 'beta': 0, 'rc': 0, 'm': 0}.get(re.sub(r'\d+$', '', q), 1)
            out.append((rank - 1, 0, q))
    return out

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(coords):
    need = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not need: return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in need)
    open(os.path.join(d, 'pom.xml'), 'w').write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>x</artifactId><version>1</version><packaging>pom</packaging>
<repositories><repository><id>google-not-reachable-central-only</id><url>https://repo.maven.apache.org/maven2</url></repository></repositories>
<dependencies>{deps}</dependencies></project>''')
    r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve', '-Dmdep.silent=true', '-fae'],
                       capture_output=True, text=True)
    for c in need:
        if not os.path.exists(pom_path(*c)): print('MISSING', ':'.join(c), file=sys.stderr)

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def parse(g, a, v, depth=0):
    p = pom_path(g, a, v)
    if not os.path.exists(p): return None
    root = ET.parse(p).getroot()
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v, 'version': v}
    parent = root.find(NS + 'parent')
    pinfo = None
    dm = {}
    if parent is not None:
        pg, pa, pv = text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version')
        props['project.parent.version'] = pv
        fetch([(pg, pa, pv)])
        pinfo = parse(pg, pa, pv, depth + 1)
        if pinfo:
            props = {**pinfo['props'], **props}
            dm.update(pinfo['dm'])
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    def sub(s):
        for _ in range(5):
            if s and '${' in s: s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dme = root.find(NS + 'dependencyManagement')
    if dme is not None:
        for d in dme.iter(NS + 'dependency'):
            dm[(sub(text(d, 'groupId')), sub(text(d, 'artifactId')))] = sub(text(d, 'version'))
    deps = []
    de = root.find(NS + 'dependencies')
    if de is not None:
        for d in de.findall(NS + 'dependency'):
            scope = text(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true': continue
            dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
            dv = sub(text(d, 'version')) or dm.get((dg, da))
            if dv is None: print('NOVERSION', dg, da, 'in', g, a, v, file=sys.stderr); continue
            dv = dv.strip('[]()').split(',')[0]
            deps.append((dg, da, dv))
    return {'packaging': text(root, 'packaging') or 'jar', 'deps': deps, 'props': props, 'dm': dm}

def main(seeds):
    best = {}
    for s in seeds:
        g, a, v = s.split(':'); best[(g, a)] = v
    done = set()
    while True:
        todo = [(g, a, v) for (g, a), v in best.items() if (g, a, v) not in done]
        if not todo: break
        fetch(todo)
        for g, a, v in todo:
            done.add((g, a, v))
            info = parse(g, a, v)
            if info is None: continue
            for dg, da, dv in info['deps']:
                cur = best.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur): best[(dg, da)] = dv
    for (g, a), v in sorted(best.items()):
        info = parse(g, a, v)
        print(f'{g}:{a}:{v}:{info["packaging"] if info else "?"}')

main(sys.argv[1:])
